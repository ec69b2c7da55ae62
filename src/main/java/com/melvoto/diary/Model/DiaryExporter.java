/*
 * Gathers diary entries from Firebase, copies their image attachments into app storage and hands
 * CSV rows plus those files to an ExportListener. getData clears earlier export folders and starts
 * the repository listener, whose add and remove callbacks fill hashMap; after a remote-config
 * delay it stops the listener and runs processData. processData turns each dated entry into a row
 * in contentsInDiary, copying local images and queuing missing ones for ImageDownloader. When
 * downloads finish, onComplete appends their names to the waiting rows, then
 * addContentsInStringListPresonalData builds the rows and export delivers them. Deep-link validity
 * checks are relayed from the repository to a separate listener.
 */
package com.melvoto.diary.Model;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.melvoto.diary.R;
import com.melvoto.diary.Lastest.Activity.ExportAcitivty.ImageDownloader;
import com.melvoto.diary.Model.Firebase.RemoteConfig;
import com.melvoto.diary.Model.LocalDb.LocalImageDatabase;
import com.melvoto.diary.Models.DiaryContents;
import com.melvoto.diary.Models.DiaryEntry;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.opencsv.CSVWriter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DiaryExporter  implements FirebaseDiaryRepository.TokenErrorListener, FirebaseDiaryRepository.ValidityDeepLinkListener, ImageDownloader.DownloadListener {

    /**
     * Receives the outcome of checkValidityOfLink, relayed through linkIsValid and linkIsInvalid
     * below.
     */
    public interface ValidityDeepLinkListener {
        void linkIsValid();
        void linkIsInvalid();
    }


    /**
     * export gets the CSV rows, the first being the Date, Text, Images header, and the copied
     * attachment files; onFailed gets a user-facing message when building or delivering the export
     * throws.
     */
    public interface ExportListener
    {
        void export(
                ArrayList<String[]> data,
                ArrayList<File> files

        );
        void onFailed(String msg);
        void onSucessLocal(String localDeepLink);
    }

    private LocalImageDatabase databaseImage ;
    private FirebaseDiaryRepository databaseFirebase;
    private Context context;
    private Handler handler;



    private ValidityDeepLinkListener validityDeepLink;
    /**
     * Entries keyed by diary entry key, filled and pruned by the repository's add and remove
     * callbacks while its token error listener runs; processData reads it once the timer fires.
     */
    private HashMap<String, DiaryEntry> hashMap = new HashMap<>();
    public DiaryExporter setOnValidityDeepLinkListener(ValidityDeepLinkListener validityDeepLinkListener) {
        this.validityDeepLink = validityDeepLinkListener;
        return this;
    }

    String TAG = DiaryExporter.class.getSimpleName();
    /**
     * One row per exported entry, keyed by entry key; processData creates the rows,
     * addValueToContentsInDiary extends their image lists, and addContentsInStringListPresonalData
     * reads them in HashMap order, so rows are not sorted by date.
     */
    HashMap<String, DiaryContents> contentsInDiary = new HashMap<>();
    /**
     * Copies of every attachment placed in Attachments-Export-Daybook during a run, passed to the
     * listener with the rows.
     */
    ArrayList<File> filesProcessData = new ArrayList<>();
    private ExportListener onExportListener;

    /**
     * Registers this object on a new repository for both its diary callbacks and its link validity
     * callbacks, so the repository must outlive any pending listener work.
     */
    public DiaryExporter(Context context, ExportListener onExportListener) {
        this.context = context;
        this.onExportListener = onExportListener;
        databaseFirebase = new FirebaseDiaryRepository();
        databaseFirebase.setOnTokenErrorChildEventListener(this);
        databaseFirebase.setOnValidityDeepLinkListener(this);
        databaseImage = new LocalImageDatabase(context);
    }

    public void getData()
    {
        clearFiles();
        databaseFirebase.startokenErrorChildEventListener();
        // new Handler() binds to the calling thread's Looper, so getData must be called on a
        // thread that has one, and processData later runs on that same thread.
        handler = new Handler();
        RemoteConfig remoteConfig = new RemoteConfig();
        // Entries arrive asynchronously, so export waits a fixed time from remote config; entries
        // the listener has not delivered by then are left out.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                databaseFirebase.stopTokenErrorListener();
                processData();
            }
        }, remoteConfig.exportListenerLocalTimerInMillis());
    }
    public void onStop()
    {
        // handler is only set once getData has run; removing its callbacks stops a pending
        // processData from firing after the caller has stopped.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            databaseFirebase.stopTokenErrorListener();
        }
    }
    public void checkValidityOfLink(String link)
    {
        // Without a registered validity listener the check is not started, since the relayed
        // result would have nowhere to go.
        if (validityDeepLink != null)
        databaseFirebase.checkValidityOfDeepLink(link);
    }

    public void removeValidityOfLinkListener() {
        if (databaseFirebase != null)
        databaseFirebase.removeValidityDeepLinkListener();
    }


    /**
     * Order matters: the validity listener is detached before the download is invalidated.
     */
    public void invalidateLink()
    {
        // the link's own validity listener would report its removal as an invalid link
        removeValidityOfLinkListener();
        databaseFirebase.invalidateDownload();
    }

    @Override
    public void onDiaryAddListener(String key, DiaryEntry diaryEntry) {
        hashMap.put(key,diaryEntry);
    }

    @Override
    public void onDiaryRemoveListener(String key, DiaryEntry diaryEntry) {
        hashMap.remove(key);
    }

    /**
     * Deletes three other folders under the app files directory; any failure is logged and the
     * remaining deletions in the try block are skipped.
     */
    public void clearFilesInternal()
    {
        try {
            File entries_Directory = new File(context.getFilesDir(), "Internal");
            File attachments_Directory = new File(context.getFilesDir(), "Backup-Daybook");
            File crop_Directory = new File(context.getFilesDir(), "Internal-Daybook");
            deleteAllFilesInaDirectroy(entries_Directory);
            deleteAllFilesInaDirectroy(attachments_Directory);
            deleteAllFilesInaDirectroy(crop_Directory);

        }catch (Exception e)
        {
            logException(e);
        }
    }

    /**
     * Removes the folders written by a previous export so stale attachments are not picked up
     * again; errors are logged, not reported to the listener.
     */
    private void clearFiles()
    {
        try {
            File entries_Directory = new File(context.getFilesDir(), "Entries-Export-Daybook");
            File attachments_Directory = new File(context.getFilesDir(), "Attachments-Export-Daybook");

            deleteAllFilesInaDirectroy(entries_Directory);
            deleteAllFilesInaDirectroy(attachments_Directory);
        }catch (Exception e)
        {
            logException(e);
        }
    }

    private File createCSVFile(ArrayList<String[]> data)
    {
        File entries_Directory = new File(context.getFilesDir(), "Entries-Export-Daybook");
        entries_Directory.mkdir();
        File csvFile = new File(entries_Directory, "entries.csv");
        try {
            String path = csvFile.getAbsolutePath();
            try {
                CSVWriter writer = new CSVWriter(new FileWriter(path));
                writer.writeAll(data);
                writer.close();
            } catch (IOException e) {
                logException(e);
            }
        } catch (Exception e) {
            logException(e);
            onExportListener.onFailed(context.getString(R.string.export_went_wrong));
        }
        return csvFile;
    }


    /**
     * Deletes only the files directly inside the directory, then the directory itself; it does not
     * descend into subdirectories, and a missing directory is left alone.
     */
    private void deleteAllFilesInaDirectroy(File directory) {


        if (directory.exists()) {
            for (File file : directory.listFiles()) {
                file.delete();
            }
            directory.delete();
        }
    }

    private void deleteCachesImages()
    {
        // downloadManager is set only when processData started a download, so an export with no
        // downloads skips this.
        if (downloadManager != null)
        downloadManager.deleteBunchDirectory();

    }

    private void log(String msg) {
        FirebaseCrashlytics.getInstance().log(msg);
    }


    private void logException(Exception e)
    {
        FirebaseCrashlytics.getInstance().recordException(e);
    }



    private void processData()
    {
        if (hashMap != null)
        {

            //key = image url, value = key of the diary entry
            HashMap<String,String> fileNamesDownloading = new HashMap<>();
            // Per-run state is reset so a repeated export does not carry files, rows or pending
            // keys from an earlier run.
            filesProcessData.clear();
            contentsInDiary.clear();
            keysDownloading.clear();
            // Images recorded in the local image database, keyed by diary entry key, exported
            // alongside the entry's own image URLs.
            HashMap<String, ArrayList<String>> fileDatabase = databaseImage.getAllImages();




            Set<Map.Entry<String, DiaryEntry>> set = hashMap.entrySet();
            for(Map.Entry<String, DiaryEntry> entry:set){

                String key = entry.getKey();
                DiaryEntry diaryEntry = entry.getValue();
                if (diaryEntry != null) {
                    String dateField = diaryEntry.getDate();
                    // Entries without a date get no row at all, and their images are neither
                    // copied nor downloaded.
                    if (dateField != null) {

                        boolean appendComma = false;
                        StringBuilder stringBuilder = new StringBuilder();
                        final ArrayList<String> images = diaryEntry.getImages();

                        if (images != null) {

                            for (String url : diaryEntry.getImages()) {
                                try {
                                    // The URL is parsed as a URI and its path checked as a local
                                    // file; a malformed URL throws, is logged by the outer catch
                                    // and that image is skipped.
                                    File file = new File(URI.create(url).getPath());
                                    if (file.exists()) {
                                        try {
                                            File attachments_Directory = new File(context.getFilesDir(), "Attachments-Export-Daybook");
                                            attachments_Directory.mkdir();
                                            File toWriteTo = new File(attachments_Directory, file.getName());
                                            copy(file, toWriteTo);
                                            filesProcessData.add(toWriteTo);
                                            // Builds a comma-joined list of file names, e.g. a.jpg
                                            // then b.jpg gives a.jpg,b.jpg; appendComma stays
                                            // shared with the database loop below so both sources
                                            // land in one list.
                                            if (appendComma) {
                                                stringBuilder.append(",");
                                                stringBuilder.append(file.getName());
                                            } else {
                                                stringBuilder.append(file.getName());
                                                appendComma = true;
                                            }

                                        } catch (IOException e) {
                                            logException(e);
                                        }

                                    } else
                                    {

                                        // The map is keyed by URL, so a URL listed by two entries
                                        // keeps only the last entry's key; keysDownloading keeps
                                        // every entry's key.
                                        fileNamesDownloading.put(url, key);
                                        ArrayList<String> keys = keysDownloading.get(url);
                                        if (keys == null) {
                                            keys = new ArrayList<>();
                                            keysDownloading.put(url, keys);
                                        }
                                        if (!keys.contains(key))
                                            keys.add(key);

                                    }
                                } catch (Exception e) {
                                    logException(e);
                                }

                            }
                        }

                        //now normal files
                        if (fileDatabase.containsKey(key))
                        {

                            // Unlike the entry's URLs, database files that no longer exist are
                            // skipped silently rather than queued for download.
                            ArrayList<String> fromDatabaseFiles = fileDatabase.get(key);
                            for (String url : fromDatabaseFiles) {
                                try {
                                    File file = new File(URI.create(url).getPath());
                                    if (file.exists()) {
                                        try {
                                            File attachments_Directory = new File(context.getFilesDir(), "Attachments-Export-Daybook");
                                            attachments_Directory.mkdir();

                                            File toWriteTo = new File(attachments_Directory, file.getName());

                                            copy(file, toWriteTo);
                                            filesProcessData.add(toWriteTo);


                                            if (appendComma) {
                                                stringBuilder.append(",");
                                                stringBuilder.append(file.getName());
                                            } else {
                                                stringBuilder.append(file.getName());
                                                appendComma = true;
                                            }
                                        } catch (IOException e) {
                                            logException(e);

                                        }

                                    }
                                } catch (Exception e) {

                                    logException(e);
                                }

                            }
                        }

                        // The row holds the names found locally so far; names of downloaded images
                        // are appended later by onComplete.
                        contentsInDiary.put(key, new DiaryContents(dateField, diaryEntry.getData(), stringBuilder.toString()));
                    }
                }
            }

            // If anything was queued, export is deferred until the downloader calls onComplete;
            // otherwise the rows are delivered at once.
            if (fileNamesDownloading.size() > 0)
            {
                downloadManager = new ImageDownloader(context, this);
                downloadManager.startDownload(fileNamesDownloading);
            }
            else
                addContentsInStringListPresonalData();

        }
    }
    /**
     * Set only when processData starts a download; deleteCachesImages uses it after a successful
     * export.
     */
    ImageDownloader downloadManager;
    //key = image url, value = keys of all diary entries listing it
    private HashMap<String, ArrayList<String>> keysDownloading = new HashMap<>();

    /**
     * Appends a file name to an existing row's image list, e.g. a.jpg plus b.jpg gives
     * a.jpg,b.jpg, and an empty list gives just b.jpg; keys with no row are ignored.
     */
    public void addValueToContentsInDiary(String key, String value)
    {
        if (contentsInDiary.containsKey(key))
        {
            DiaryContents diaryContents = contentsInDiary.get(key);
            if (diaryContents != null)
            {

                String previousString = diaryContents.getImages();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(previousString);
                if (previousString.isEmpty() || previousString.equals(""))
                {
                    //do nothing
                }else
                {
                    stringBuilder.append(",");
                }

                stringBuilder.append(value);

                diaryContents.setImages(stringBuilder.toString());
                contentsInDiary.put(key, diaryContents);

            }
        }

    }

    /**
     * Builds the header row plus one row per entry in contentsInDiary and hands them, with the
     * copied files, to export.
     */
    public void addContentsInStringListPresonalData()
    {
        ArrayList<String[]> stringArrayList = new ArrayList<>();
        stringArrayList.add(new String[]{"Date","Text","Images"});
        Collection<DiaryContents> collection = contentsInDiary.values();
        for (DiaryContents diaryContents: collection)
        {
            stringArrayList.add(new String[]{diaryContents.getDateField(), diaryContents.getData(), diaryContents.getImages()});
        }

        export(stringArrayList, filesProcessData);

    }


    public void export(
            ArrayList<String[]> data,
            ArrayList<File> files
    )
    {
        try {
            // The image cache is cleared only after the listener returns normally; if it throws,
            // the failure is logged and reported through onFailed instead.
            onExportListener.export(data, files);
            deleteCachesImages();

        }catch(Exception e)
        {
            logException(e);
            onExportListener.onFailed(context.getString(R.string.export_went_wrong));

        }



    }

    /**
     * Overwrites dst with src in 1024-byte chunks; both streams are closed by try-with-resources
     * even when a read or write fails, and the IOException goes to the caller.
     */
    public void copy(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

    private void zip(ArrayList<File> _files, String zipDir) {
        try {
            BufferedInputStream origin = null;
            FileOutputStream dest = new FileOutputStream(zipDir);
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                    dest));
            byte data[] = new byte[2048];

            for (int i = 0; i < _files.size(); i++) {

                String path = _files.get(i).getAbsolutePath();
                FileInputStream fi = new FileInputStream(path);
                origin = new BufferedInputStream(fi, 2048);

                ZipEntry entry = new ZipEntry(path.substring(path.lastIndexOf("/") + 1));
                out.putNextEntry(entry);
                int count;

                while ((count = origin.read(data, 0, 2048)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }

            out.close();
        } catch (Exception e) {
            logException(e);

        }

    }


    //Checks to see if we can write to Memory

    public boolean isExternalStorageWritable() {
        // A read-only mount reports MEDIA_MOUNTED_READ_ONLY, which does not match, so it returns
        // false.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }


    @Override
    public void linkIsValid() {
        // Relays the repository's verdict to the listener set through
        // setOnValidityDeepLinkListener.
        validityDeepLink.linkIsValid();
    }

    @Override
    public void linkIsInvalid() {
        validityDeepLink.linkIsInvalid();
    }


    /**
     * uRLComplete maps each image URL to its downloaded file; when contentsInDiary is empty the
     * downloads are ignored but the export still runs with only the header row.
     */
    @Override
    public void onComplete(HashMap<String, File> uRLComplete, HashMap<String,String> urlToId) {

        //export even when fail
        if (!contentsInDiary.isEmpty())
        {
            Set<Map.Entry<String, File>> set = uRLComplete.entrySet();
            for(Map.Entry<String, File> entry:set) {
                String key = entry.getKey();
                File value = entry.getValue();
                // Files that were not written are skipped, so their entries keep only their local
                // image names.
                if (value.exists())
                {
                    try
                    {
                        File attachments_Directory = new File(context.getFilesDir(), "Attachments-Export-Daybook");

                        attachments_Directory.mkdir();
                        File destinationFile = new File(attachments_Directory, value.getName());
                        copy(value, destinationFile);
                        filesProcessData.add(destinationFile);
                        // Every entry that listed this URL gets the name, e.g. a URL shared by
                        // entries k1 and k2 adds the same file name to both rows.
                        for (String ID : keysDownloading.get(key))
                            addValueToContentsInDiary(ID, value.getName());
                    }catch (IOException e)
                    {
                        logException(e);
                    }
                }
            }

        }
        addContentsInStringListPresonalData();
    }
}
