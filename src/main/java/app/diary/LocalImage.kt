/*
 * Wraps one file name so that it can pass through a Parcel as a single string.
 */
package app.diary

import android.os.Parcel

data class LocalImage(
    val fileName:String
) : android.os.Parcelable {
    /**
     * The !! here means a parcel holding a null string throws instead of producing a LocalImage.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<LocalImage> {
        override fun createFromParcel(parcel: Parcel): LocalImage {
            return LocalImage(parcel)
        }

        override fun newArray(size: Int): Array<LocalImage?> {
            return arrayOfNulls(size)
        }
    }
}
