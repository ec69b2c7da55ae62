/*
 * Carries one diary entry across Android Parcels: writeToParcel flattens the timestamp, three
 * strings and four string lists in a fixed order, and EntryCreator reads them back in that same
 * order to rebuild the entry.
 */
package app.diary

import android.os.Parcel
import android.os.Parcelable

data class DiaryEntryParcable(
    var dt:Long? = null,
    var title:String? = null,
    var data:String? = null,
    var html:String? = null,
    var localImages:ArrayList<String>?,
    var cloudImages:ArrayList<String>?,
    var tags:ArrayList<String>?,
    var allTags:ArrayList<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 1 or 0 flag goes before the Long so that a null dt survives the trip; for example, dt
        // = null writes only 0, and the reader then skips readLong.
        dt?.let{
            out.writeInt(1)
            out.writeLong(it)
        }?:
            out.writeInt(0)

        // The field order here must match createFromParcel exactly, because swapping two writes
        // would shift every later read.
        out.writeString(title)
        out.writeString(data)
        out.writeString(html)
        out.writeStringList(localImages)
        out.writeStringList(cloudImages)
        out.writeStringList(tags)
        out.writeStringList(allTags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiaryEntryParcable> = EntryCreator()
    }

    class EntryCreator : Parcelable.Creator<DiaryEntryParcable> {
        override fun createFromParcel(parcel: Parcel): DiaryEntryParcable {
            return DiaryEntryParcable(
                dt = if(parcel.readInt() == 0) null else parcel.readLong(),
                title = parcel.readString(),
                data = parcel.readString(),
                html = parcel.readString(),
                localImages = parcel.createStringArrayList(),
                cloudImages = parcel.createStringArrayList(),
                tags = parcel.createStringArrayList(),
                allTags = parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<DiaryEntryParcable?> {
            return arrayOfNulls(size)
        }
    }
}
