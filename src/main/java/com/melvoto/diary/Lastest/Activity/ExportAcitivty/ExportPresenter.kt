/*
 * Builds a zip backup of the diary: a CSV with date, title, text and image names for each entry
 * returned by a Firestore query, plus copies of the entries' images. Control moves through
 * callbacks: export() runs the query, entries() converts the snapshots and asks the local image
 * database for its images, and the database answers with allImagesInLocalDb or noImagesInLocalDb,
 * both of which call processData(). processData() copies the local images and either starts
 * ImageDownloader for cloud URLs or goes straight to addContentsInStringListPresonalData(), which
 * writes the CSV and the zip. The entry list, the image and contents maps, and filesAdded are
 * shared across these steps and are reset by clear() at the start of each export. setParameters
 * must be called before export, because the file steps read context with !!.
 */
package com.melvoto.diary.Lastest.Activity.ExportAcitivty

import android.content.Context
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessHomeImageLocalDatabase as HomeImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.Lastest.Modules.ScopeOwner
import com.melvoto.diary.Model.Firebase.RemoteConfig
import com.melvoto.diary.Lastest.DateFormatter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.opencsv.CSVWriter
import app.config.RemoteConfig as RemoteConfigFirebase
import dateformat.ExportDateFormatter
import dateformat.DateParser as FirestoreDateParser
import app.diary.DiaryEntry
import datastore.query.EntriesQuery
import diary.html.DiaryEntryWithPageIdMigration_1 as DiaryPageEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.net.URI
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Registers itself in init as listener for both the entries loader and the local image database,
 * and passes itself to each new ImageDownloader as its download listener.
 */
class ExportPresenter constructor(
    private val parseDateFormatFirestoreExportFormat: ExportDateFormatter,
    private val remoteConfig: RemoteConfig,
    private val processHomeImageLocalDatabase: HomeImageLocalDatabase,
    private val getEntries: GetEntriesApi,
    private val getQuery: EntriesQuery,
    private val remoteConfigFirebase: RemoteConfigFirebase
) : ScopeOwner(

    ), GetEntriesApi.GetEntriesListener, ImageDownloader.DownloadListener,
    HomeImageLocalDatabase.ImageListener {
    private val TAG = ExportPresenter::class.simpleName
    private var view: ExportView? = null
    /**
     * Holds the entries of the current export, filled by entries(), which inserts each one at
     * index 0.
     */
    private val entries = ArrayList<DiaryPageEntry>()
    /**
     * Local images from the database, keyed by the same page id that contentsMap uses.
     */
    private val localImages = HashMap<String, ArrayList<ImageRoom>>()
    /**
     * One export row per page id; a later entry with the same id replaces the earlier row.
     */
    private val contentsMap = HashMap<String, DiaryEntryExport>()
    /**
     * Maps each cloud image URL to a page id; if two entries share a URL, only the last page id is
     * kept.
     */
    private var filesToDownload = HashMap<String, String>()
    private var context: Context? = null

    /**
     * Copies in the attachment folder that go into the zip; export(contents, files) also appends
     * the CSV to this list.
     */
    private var filesAdded = ArrayList<File>()

    init {
        // Export dates use the format from remote config, and this is set only once, at
        // construction.
        parseDateFormatFirestoreExportFormat.timeFormat = remoteConfig.exportDateFormat
        getEntries.setOnListener(this)
        processHomeImageLocalDatabase.setOnListener(this)
    }

    interface ExportView {
        fun exportSucess(file: File)
        fun exportFailed(err: String)
        fun exportSucess(uri: String)
    }

    /**
     * Must run before export(), since the copy, CSV and zip steps use context with !! and the
     * results go to view.
     */
    fun setParameters(view: ExportView, context: Context) {
        this.view = view
        this.context = context
    }

    /**
     * Deletes both export folders on disk, so the zip from the previous run is also removed, then
     * resets all in-memory state.
     */
    private fun clear() {
        clearFiles()
        entries.clear()
        localImages.clear()
        contentsMap.clear()
        filesToDownload.clear()
        filesAdded.clear()
    }

    /**
     * Each snapshot that maps to a DiaryEntry is normalized and wrapped with its document id as
     * the page id; snapshots that map to null are skipped. Inserting at index 0 reverses the
     * snapshot order. An empty result ends the export with a failure instead of loading images.
     */
    override fun entries(map: List<DocumentSnapshot>, documentSnapshot: DocumentSnapshot) {
        for (document in map) {
            val diaryEntry = document.toObject(DiaryEntry::class.java)
            if (diaryEntry != null) {
                diaryEntry.checkImage()
                diaryEntry.checkHtml(remoteConfigFirebase.isRichEditor())
                val documentId = document.id
                val diaryPageEntry = DiaryPageEntry(diaryEntry, documentId)
                entries.add(
                    0, diaryPageEntry
                )
            }
        }
        if (entries.size > 0)
            getLocalDatabase()
        else
            view?.exportFailed("No Result Found")
    }

    override fun fetchingFromCache() {
    }

    /**
     * A query failure reaches the view only as a failure message.
     */
    override fun failed() {
        view?.exportFailed(" Failed")
    }

    override fun takingTooMuchTimeToLoad() {
    }

    private fun getLocalDatabase() {
        processHomeImageLocalDatabase.getAllImages()
    }

    /**
     * Merges the database images into the map before rows are built.
     */
    override fun allImagesInLocalDb(list: HashMap<String, ArrayList<ImageRoom>>) {
        localImages.putAll(list)
        processData()
    }

    /**
     * With no images in the database, the map is emptied so that no old paths are used.
     */
    override fun noImagesInLocalDb() {
        localImages.clear()
        processData()
    }

    /**
     * Builds one DiaryEntryExport per entry. A local image is included only if its stored path
     * points to an existing file; that file is copied into the attachment folder and its name
     * added to a comma list, so a.jpg and b.jpg give "a.jpg,b.jpg". A failure on one image is
     * recorded and that image is skipped. Cloud URLs are only collected here, and their names are
     * added later by onComplete.
     */
    private fun processData() {
        for (i in entries.indices) {
            val key = entries[i].pageId
            val diaryEntry = entries[i].diaryEntry
            if (diaryEntry.cloud_Images_list_processed != null) {
                val imagesCloud = diaryEntry.cloud_Images_list_processed!!
                for (cloudImage in imagesCloud) {
                    cloudImage.imageUrl?.let { filesToDownload.put(it, key) }
                }
            }
            val imagesAppend = StringBuilder()
            // Set once the first image name has been written, so later names get a comma separator
            var isFirstImage = false
            if (localImages.containsKey(key)) {
                val imagesRoomList = localImages[key]
                if (imagesRoomList != null) {
                    for (imagesRoom in imagesRoomList) {
                        try {
                            // image_path is parsed as a URI and only its path part is kept, so a
                            // file URI becomes a plain file path; a malformed value throws into
                            // the outer catch.
                            val uri = URI.create(imagesRoom.image_path)
                            val path = uri.path
                            val file = File(path)
                            if (file.exists()) {
                                try {
                                    addFilesForExport(file)
                                    val nameOfImage = file.name
                                    if (isFirstImage) {
                                        imagesAppend.append(",")
                                    }
                                    imagesAppend.append(nameOfImage)
                                    isFirstImage = true
                                } catch (err: Exception) {
                                    FirebaseCrashlytics.getInstance().recordException(err)
                                }
                            }
                        } catch (err: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(err)
                        }
                    }
                }
            }

            // A missing date, text or title becomes an empty string, so every CSV cell holds a
            // value.
            var date = ""
            if (diaryEntry.dt != null) {
                date =
                    parseDateFormatFirestoreExportFormat.format(FirestoreDateParser.getInstance().parse(diaryEntry.dt))
            }
            var data = diaryEntry.data
            if (data == null) {
                data = ""
            }
            var title = diaryEntry.title
            if (title == null) {
                title = ""
            }
            contentsMap[key] = DiaryEntryExport(date, title, data, imagesAppend.toString())
        }
        // When cloud images are pending, the CSV waits until the downloader calls onComplete;
        // otherwise it is written now.
        if (filesToDownload.size > 0) {
            imageDownloader = ImageDownloader(context, this)
            imageDownloader!!.startDownload(
                filesToDownload
            )
        } else {
            addContentsInStringListPresonalData()
        }
    }

    /**
     * Kept so that the download cache folder can be removed after a successful zip.
     */
    private var imageDownloader: ImageDownloader? = null
    private fun deleteCachesImages() {
        if (imageDownloader != null)
            imageDownloader!!.deleteBunchDirectory()
    }

    /**
     * Each downloaded file that exists is copied into the attachment folder, and its name is added
     * to the row whose page id is message[key]; if a copy fails, the error is logged and that
     * image is left out. Downloads are ignored when no rows exist. The CSV and zip step runs in
     * every case.
     */
    override fun onComplete(
        result: HashMap<String, File>?,
        message: HashMap<String, String>?
    ) {
        if (!contentsMap.isEmpty()) {
            for ((key, value) in result!!) {
                if (value.exists()) {
                    try {
                        val attachments =
                            File(context!!.filesDir, "Attachments-Export-Daybook")
                        attachments.mkdir()
                        val attachmentFile = File(attachments, value.name)
                        try {
                            copy(value, attachmentFile)
                            filesAdded.add(attachmentFile)
                            addValueToContentsInDiary(message!![key]!!, value.name)
                        } catch (err: IOException) {
                            logException(err)
                        }
                    } catch (err: IOException) {
                        logException(err)
                    }
                }
            }
        }

        addContentsInStringListPresonalData()
    }

    /**
     * Adds a file name to a row's comma list, with a comma only if the list already has a name: ""
     * becomes "c.jpg" and "a.jpg" becomes "a.jpg,c.jpg". Keys that are not in the map are ignored.
     */
    fun addValueToContentsInDiary(key: String, fileName: String) {
        if (contentsMap.containsKey(key)) {
            val contents = contentsMap[key]
            contents?.let {
                val images = it.images
                val imagesAppend = StringBuilder()
                imagesAppend.append(images)
                if (images != "")
                    imagesAppend.append(",")
                imagesAppend.append(fileName)
                it.images = imagesAppend.toString()
                contentsMap[key] = it
            }
        }
    }

    /**
     * Starts a fresh export on the IO dispatcher. The result arrives later through the GetEntries
     * callbacks, not from this coroutine, and a null query fails at once.
     */
    fun export() = scope.launch(Dispatchers.IO) {
        clear()

        val query: Query? = getQuery.getAllEntriesCalendar(
            0, 99999999999999999
        )
        if (query != null) {
            getEntries.getEntries(query, 10_000L, null)
        } else {
            view?.exportFailed("")
        }
    }

    /**
     * Copies the file into the attachment folder under the same name, so two images with one name
     * overwrite each other there; an IOException goes to the catch in processData.
     */
    private fun addFilesForExport(file: File) {
        val attachments =
            File(context!!.filesDir, "Attachments-Export-Daybook")
        attachments.mkdir()
        val attachmentFile = File(attachments, file.name)
        copy(file, attachmentFile)
        filesAdded.add(attachmentFile)
    }

    /**
     * Puts the header row first, then one row per contentsMap value in HashMap iteration order,
     * which does not follow the query order.
     */
    private fun addContentsInStringListPresonalData() {
        val entries = ArrayList<Array<String>>()
        entries.add(
            arrayOf(
                "Date",
                "Title",
                "Text",
                "Images"
            )
        )
        for (contentsExport in contentsMap.values) {
            entries.add(
                arrayOf(
                    contentsExport.date,
                    contentsExport.title,
                    contentsExport.data,
                    contentsExport.images
                )
            )
        }
        export(entries, filesAdded)
    }

    /**
     * Writes entries.csv and a zip named with the current date, as formatted by DateFormatter,
     * into the entries folder. After success the attachment copies and the download cache are
     * removed, while the zip stays for the view until the next clear(). Any exception is logged
     * and reported as a failure.
     */
    fun export(contents: ArrayList<Array<String>>, files: ArrayList<File>) {
        try {
            val entriesFile =
                File(context!!.filesDir, "Entries-Export-Daybook")
            entriesFile.mkdir()
            val entriesFileCSV = createCSVFile(entriesFile, contents)
            // The CSV goes into the same list as the attachments, so it is zipped along with them.
            files.add(entriesFileCSV)
            val zipFile = File(
                entriesFile,
                "/Daybook_" + DateFormatter.getInstance().format(
                    Date()
                ) + ".zip"
            )
            zipFile.createNewFile()
            zip(files, zipFile.absolutePath)
            view?.exportSucess(zipFile)

            clearAttachmentes()
            deleteCachesImages()
        } catch (err: IOException) {
            logException(err)
            view?.exportFailed("Export went wrong")
        } catch (err: Exception) {
            logException(err)
            view?.exportFailed("Export went wrong")
        }
    }

    private fun createCSVFile(
        fileInternalDirectory: File,
        entries: ArrayList<Array<String>>
    ): File {
        val entriesFileCSV = File(fileInternalDirectory, "entries.csv")
        // A failed write goes up to export(), which logs it and reports it to the view.
        val csvWriter = CSVWriter(FileWriter(entriesFileCSV.absolutePath))
        csvWriter.writeAll(entries)
        csvWriter.close()
        return entriesFileCSV
    }

    /**
     * Copies bytes in 1024-byte chunks, and an existing dst is overwritten; use closes both
     * streams even when a read or write throws.
     */
    @Throws(IOException::class)
    fun copy(src: File?, dst: File?) {
        FileInputStream(src).use { `in` ->
            FileOutputStream(dst).use { out ->
                val buf = ByteArray(1024)
                var len: Int
                while (`in`.read(buf).also { len = it } > 0) {
                    out.write(buf, 0, len)
                }
            }
        }
    }

    /**
     * Each file becomes a zip entry named by the text after the last slash in its path, so
     * /x/Attachments-Export-Daybook/photo.jpg becomes photo.jpg and the archive has no folders. If
     * two files have the same name, putNextEntry throws a ZipException, which export() reports as
     * a failure.
     */
    private fun zip(_files: ArrayList<File>, zipFileName: String?) {
        // A failed read or write goes up to export(), which logs it and reports it instead of a
        // success with a partial zip.
        val BUFFER = 2048
        var origin: BufferedInputStream? = null
        val dest = FileOutputStream(zipFileName)
        val out = ZipOutputStream(
            BufferedOutputStream(
                dest
            )
        )
        val data = ByteArray(BUFFER)
        try {
            for (i in _files.indices) {
                val unmodifiedFilePath = _files[i].absolutePath
                val fi = FileInputStream(unmodifiedFilePath)
                origin = BufferedInputStream(fi, BUFFER)
                val relativePathWithEntriesFirstCharacter =
                    unmodifiedFilePath.substring(unmodifiedFilePath.lastIndexOf("/") + 1)

                val entry = ZipEntry(relativePathWithEntriesFirstCharacter)
                out.putNextEntry(entry)
                var count: Int
                while (origin.read(data, 0, BUFFER).also { count = it } != -1) {
                    out.write(data, 0, count)
                }
                // Each input stream is closed before the next file is opened.
                origin.close()
            }
        } finally {
            // A failed read or write still closes both streams.
            origin?.close()
            out.close()
        }
    }

    /**
     * Failures here are logged, not thrown, so cleanup never ends an export.
     */
    fun clearAttachmentes() {
        try {
            deleteAllFilesInaDirectroy(
                File(
                    context!!.filesDir, "Attachments-Export-Daybook"
                )
            )
        } catch (err: java.lang.Exception) {
            logException(err)
        }
    }

    /**
     * Deletes the files saved in the entries export folder.
     */
    fun clearEntries() {
        try {
            deleteAllFilesInaDirectroy(
                File(
                    context!!.filesDir, "Entries-Export-Daybook"
                )
            )
        } catch (err: java.lang.Exception) {
            logException(err)
        }
    }

    /**
     * Deletes the attachment and entries export folders.
     */
    fun clearFiles() {
        clearAttachmentes()
        clearEntries()
    }

    /**
     * Stops the entries loader and removes any export folders still on disk.
     */
    fun onDestroy() {
        getEntries.onDestroy()
        clearFiles()
    }

    /**
     * Deletes only the direct children and then the folder itself; File.delete removes a folder
     * only once it is empty.
     */
    private fun deleteAllFilesInaDirectroy(file: File) {
        if (file.exists()) {
            val children: Array<File> = file.listFiles()
            for (child in children) {
                child.delete()
            }
            file.delete()
        }
    }

    private fun logException(err: Exception) {
        FirebaseCrashlytics.getInstance().recordException(err)
    }
}
