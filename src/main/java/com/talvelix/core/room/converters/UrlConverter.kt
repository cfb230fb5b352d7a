/*
 * Stores a URL as text; malformed stored text throws MalformedURLException.
 */
package com.talvelix.core.room.converters

import androidx.room.TypeConverter
import java.net.URL

class UrlConverter {

	@TypeConverter
	fun urlToString(url: URL?) = url?.toString()

	@TypeConverter
	fun stringToUrl(string: String?): URL? = string?.let(::URL)
}
