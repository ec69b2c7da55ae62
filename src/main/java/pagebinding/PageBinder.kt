/*
 * Fills a diary page view holder with the entry's time, text, title, one preview image and an
 * image count. The time comes from parsing the entry's dt string into the shared DateTimeSource
 * and reading its time back, so that source is changed on every bind. Images come from the entry's
 * local list when that list is present. Otherwise the cloud images are counted together with the
 * per-page images in imageList, and the first cloud image is preferred as the preview over the
 * first page image.
 */
package pagebinding

import android.content.Context
import app.datetime.DateTimeSource
import dateformat.DateParser
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Lastest.UI.ViewHolder.ChildViewHolder
import app.diary.CloudImage
import app.diary.DiaryEntry
import app.diary.SelectableItem
import java.util.ArrayList
import java.util.HashMap

class PageBinder (private val dateTimeFirestore: DateTimeSource) {

    private val TAG = PageBinder::class.simpleName

    fun bind(context: Context, diary: DiaryEntry, pageId:String, holder: ChildViewHolder, imageList: HashMap<String, ArrayList<ImageRoom>>, localTags: HashMap<String, ArrayList<SelectableItem>>, width: Int, height: Int, tagsEngine: TagsEngine){
        dateTimeFirestore.date = DateParser.getInstance().parse(diary.dt)
        holder.setTime(dateTimeFirestore.time)
        holder.setEntry(diary.data, diary.html)
        holder.setTitle(diary.title)
        var image: Any? = null
        var imageAtPage = 0
        if(diary.local_Images_list_processed == null){
            var cloudImage: CloudImage? = null
            if (diary.cloud_Images_list_processed != null) {
                if (diary.cloud_Images_list_processed!!.size > 0) {
                    cloudImage = diary.cloud_Images_list_processed!![0]
                    imageAtPage = diary.cloud_Images_list_processed!!.size
                }
            }
            if (imageList.containsKey(pageId)) {
                val array = imageList[pageId]
                // A key mapped to null ends binding here, so setImages is not called for that
                // page.
                if(array == null){
                    return
                }
                if (cloudImage == null) {
                    imageAtPage += array.size
                    image = array.firstOrNull()
                } else {
                    imageAtPage += array.size
                    image = cloudImage
                }
            } else {
                image = cloudImage
            }
        } else {
            // A non-null but empty local list leaves the image null and the count at zero.
            if(diary.local_Images_list_processed!!.size > 0){
                val array = diary.local_Images_list_processed!!
                imageAtPage += array.size
                image = array[0]
            }
        }
        holder.setImages(context, imageAtPage, image, width, height)
    }
}
