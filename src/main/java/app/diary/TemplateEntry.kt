/*
 * Moves a template page's id, dt, name and data through a Parcel, writing and reading the four
 * fields in the same order.
 */
package app.diary

import android.os.Parcel
import android.os.Parcelable

data class TemplateEntry(
    var pageId:String? = null,
    var dt:Long? = null,
    var name:String? = null,
    var data:String? = null
) : android.os.Parcelable {
    /**
     * dt goes through writeValue and readValue, which record the type, so a null Long comes back
     * as null, and the as? cast yields null for any non-Long value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageId)
        parcel.writeValue(dt)
        parcel.writeString(name)
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateEntry> {
        override fun createFromParcel(parcel: Parcel): TemplateEntry {
            return TemplateEntry(parcel)
        }

        override fun newArray(size: Int): Array<TemplateEntry?> {
            return arrayOfNulls(size)
        }
    }

}
