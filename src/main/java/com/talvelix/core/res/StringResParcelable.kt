/*
 * Carries a string resource id and its format arguments through a Parcel: writeToParcel writes the
 * id, the argument count, then each argument, and createFromParcel reads them back in that same
 * order.
 */
package com.talvelix.core.res

import android.os.Parcel
import android.os.Parcelable

data class StringResParcelable(val resId: Int, val args: List<Any>) : Parcelable {

	class Creator: Parcelable.Creator<StringResParcelable> {
		override fun createFromParcel(parcel: Parcel): StringResParcelable {
			val resId = parcel.readInt()
			val size = parcel.readInt()
			val args = ArrayList<Any?>(size)
			repeat(size) {
				args.add(parcel.readValue(StringResParcelable::class.java.classLoader))
			}
			@Suppress("UNCHECKED_CAST")
			return StringResParcelable(resId, args as List<Any>)
		}

		override fun newArray(size: Int) = arrayOfNulls<StringResParcelable>(size)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<StringResParcelable> = Creator()
	}

	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeInt(resId)
		writeInt(args.size)
		// Each argument must be a type Parcel.writeValue can write, or writing fails.
		args.forEach(::writeValue)
	}
}
