/*
 * Room converters that store primitive arrays as comma-joined text and parse them back, silently
 * dropping any piece that does not parse.
 */
package com.talvelix.core.room.converters

import androidx.room.TypeConverter

class TypedArrayConverter {

	@TypeConverter
	fun shortArrayToString(shortArray: ShortArray) = shortArray.joinToString(",")

	/**
	 * An empty array stores as an empty string, which splits into one empty piece that
	 * toShortOrNull rejects, so it reads back empty; "70000" is out of Short range and is dropped
	 * too.
	 */
	@TypeConverter
	fun stringToShortArray(value: String) = value.split(",").mapNotNull(String::toShortOrNull).toShortArray()

	@TypeConverter
	fun intArrayToString(intArray: IntArray) = intArray.joinToString(",")

	@TypeConverter
	fun stringToIntArray(value: String) = value.split(",").mapNotNull(String::toIntOrNull).toIntArray()

	@TypeConverter
	fun longArrayToString(longArray: LongArray) = longArray.joinToString(",")

	@TypeConverter
	fun stringToLongArray(string: String) = string.split(",").mapNotNull(String::toLongOrNull).toLongArray()

	/**
	 * Float and Double text forms parse back to the same value, so these pairs round-trip exactly.
	 */
	@TypeConverter
	fun floatArrayToString(floatArray: FloatArray) = floatArray.joinToString(",")

	@TypeConverter
	fun stringToFloatArray(string: String) = string.split(",").mapNotNull(String::toFloatOrNull).toFloatArray()

	@TypeConverter
	fun doubleArrayToString(doubleArray: DoubleArray) = doubleArray.joinToString(",")

	@TypeConverter
	fun stringToDoubleArray(string: String) = string.split(",").mapNotNull(String::toDoubleOrNull).toDoubleArray()
}
