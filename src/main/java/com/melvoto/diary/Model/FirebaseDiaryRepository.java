/*
 * Reads and writes the signed-in user's diary data in Firebase Realtime Database: pages under
 * Diary_Pages/<user>, removed-page markers, per-device settings and device info, analytics, export
 * and delete requests, a queue of image paths to delete, and connection presence. The user id is
 * taken once in the constructor, and methods that check it do nothing when it is null. Results go
 * back through listener interfaces set with the chaining setters, which must be set before the
 * matching read is started because most callbacks call them without a null check. Persistent
 * listeners are kept in fields so the matching remove method can detach them, while key, counter
 * and totalCounter carry state from one call to the next.
 */
package com.melvoto.diary.Model;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvoto.diary.Job.Storage.StorageJobScheduler;
import com.melvoto.diary.Model.LocalDb.ImageItem;
import com.melvoto.diary.Model.LocalDb.ImageRecord;
import com.melvoto.diary.Model.LocalDb.LocalImageDatabase;
import com.melvoto.diary.Lastest.DateFormatter;
import com.melvoto.diary.Models.Analytics;
import com.melvoto.diary.Models.DateEntry;
import com.melvoto.diary.Models.DeviceInfo;
import com.melvoto.diary.Models.DiaryEntry;
import com.melvoto.diary.Models.DiarySettings;
import com.melvoto.diary.Models.ExportInfo;
import com.melvoto.diary.Models.ExportRequest;
import com.melvoto.diary.Models.PageSummary;
import com.melvoto.diary.Models.RemovedPage;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarUtils;
import com.melvoto.diary.Models.DeleteRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import timezone.TimeZoneProviderImpl;

/**
 * One instance serves many screens' needs; every node it touches is built from the user id fixed
 * at construction, so a sign-in change needs a new instance.
 */
public class FirebaseDiaryRepository {

    /**
     * Auth user id read once in the constructor; when null, firebaseDatabase and databaseReference
     * stay null, so any method without its own user check would fail on them.
     */
    private String user ;

    /**
     * Page key of the last page opened, saved or created; deleteDiaryEntry reads it to write the
     * removed-page marker under the same key.
     */
    private String key;
    private FirebaseDatabase firebaseDatabase;
    /**
     * Root reference of the database; every path in this class is built from it.
     */
    private DatabaseReference databaseReference;

    private String TAG = FirebaseDiaryRepository.class.getSimpleName();

    private UserEmailListener onUserEmailAddress;
    private PagesChangeListener onDiaryPagesChangeListener;
    private RemovedPagesListener onDiaryPagesRemovedListener;
    private DiaryPageListener onDiaryPageListener;
    private PageStorageListener onPageStorageListener;

    /**
     * Query chosen by getDiaryEntries and read twice, first to count children and then by the
     * child listener, so both passes see the same set of pages.
     */
    private Query searhPageDatabaseReference;
    /**
     * Holds whichever node was assigned last, by the page reads, the two saves or
     * savePasscodeSetting; deleteDiaryEntry and removListenerDiaryPage act on that node.
     */
    private DatabaseReference diaryPageDatabaseReference;

    private ApplicationListener onApplicationListener;
    private SecuritySettingsListener onDiarySecuritySettingsListener;

    private DiarySyncListener onDiarySyncListener;
    private DiaryEntriesListener onDiaryEntriesListener;
    private TokenErrorListener tokenErrorChildEventListener;
    private DiaryDatesListener onDiaryDatesListener;
    private DiaryPagesOnQueryListener onDiaryPagesOnQueryListener;

    private KeyCreateListener onKeyCreateListener;

    /**
     * Expected child count for the running pass; the sync flow and the calendar-date flow both
     * reset and use it together with counter, so the two should not run at the same time on one
     * instance.
     */
    private int totalCounter = 0;
    /**
     * Number of children delivered so far; a pass is complete when it equals totalCounter.
     */
    private int counter = 0;

    /**
     * Kept so removeDateListener can detach it before getDate attaches a new one for another date
     * range.
     */
    private ChildEventListener dateChildEventListener;
    private Query queryDate;

    private AnalyticsListener onAnalyticsListener;

    private ExportRequestStatusListener exportRequestStatus;

    /**
     * Node name for export requests; each user has at most one child under it, holding the request
     * and a link.
     */
    public final String REQUEST_DOWNLOAD = "Request_Export";
    private DatabaseReference diaryPageReferenceDownloadRequest;
    private ValueEventListener downloadValueEventListener;
    private ValidityDeepLinkListener validityDeepLink;

    /**
     * Kept so stopTokenErrorListener can detach the listener set up by
     * startokenErrorChildEventListener.
     */
    private ChildEventListener childEventTokenErrorListener;

    /**
     * Query and listener from the last checkNoPages call, kept for removeListenerCheckNoPages.
     */
    private Query checkNoPagesQuery;
    private ValueEventListener checkPageValueEventListener;

    /**
     * Query and child listener from the last getDiaryPagesOnQuery call, kept for
     * removePageQueryListener.
     */
    private Query query;
    private ChildEventListener queryChilcEventListener;
    private ValueEventListener diaryPageValueEventListener;

    /**
     * Node name for account-delete requests, read and written like the export requests.
     */
    public final String REQUSET_DELETE = "Request_Delete";

    /**
     * Database handles are only created when a user is signed in, which is what the user != null
     * checks in the methods below rely on.
     */
    public FirebaseDiaryRepository() {
        user = new FirebaseAuthManager().getUserId();
        if (user != null) {
            firebaseDatabase = FirebaseDatabase.getInstance();
            databaseReference = firebaseDatabase.getReference();
        }
    }

    /**
     * Attaches a persistent listener to one page, so display runs on the first read and again
     * after every change; diaryIsNull runs when the node is missing or is later deleted. Only the
     * latest listener is kept in a field, so call removListenerDiaryPage before opening another
     * page.
     */
    public void getDiaryPage(String keyVal) {
        key = keyVal;
        if (user != null) {
            diaryPageDatabaseReference = databaseReference.child("Diary_Pages").child(user).child(key).getRef();
            diaryPageValueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // getValue returns null when the node does not exist, which is how a deleted
                    // or never-saved page reaches diaryIsNull.
                    DiaryEntry diaryEntry = dataSnapshot.getValue(DiaryEntry.class);
                    if (diaryEntry != null) {
                        onDiaryPageListener.display(diaryEntry);
                    } else {
                        onDiaryPageListener.diaryIsNull();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            };
            diaryPageDatabaseReference.addValueEventListener(diaryPageValueEventListener);
        }
    }

    /**
     * Reads the page once and passes fileUploaded unchanged to PageStorageListener.display, so the
     * caller gets back the flag it supplied along with the stored entry.
     */
    public void getDiaryPageSingle(String keyVal, boolean fileUploaded) {
        key = keyVal;
        if (user != null) {
            diaryPageDatabaseReference = databaseReference.child("Diary_Pages").child(user).child(key).getRef();
            diaryPageDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    DiaryEntry diaryEntry = dataSnapshot.getValue(DiaryEntry.class);
                    if (diaryEntry != null) {
                        onPageStorageListener.display(diaryEntry, fileUploaded);
                    } else {
                        onPageStorageListener.diaryIsNull();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * Detaches only the listener stored by the last getDiaryPage call; does nothing before any
     * page was opened.
     */
    public void removListenerDiaryPage() {
        if (diaryPageDatabaseReference != null && diaryPageValueEventListener != null) {
            diaryPageDatabaseReference.removeEventListener(diaryPageValueEventListener);
        }
    }

    /**
     * Writes a new page and is skipped without notice when the entry has no date. The page node is
     * replaced as a whole first, then logTime is stamped on it and on the user's tracking node,
     * and last the ImageItem entries in path are recorded for background upload.
     */
    public void createNewDiary(Context context, DiaryEntry diaryEntry, String key, ArrayList<Object> path) {
        if (user != null) {
            if (diaryEntry.getDate() != null) {
                this.key = key;
                diaryEntry.setUpdatedAt(DateFormatter.getInstance().format(new Date()));
                diaryPageDatabaseReference = databaseReference.child("Diary_Pages").child(user).child(key).getRef();
                // setValue replaces the whole page node, so saveLog must run after it; in the
                // opposite order the page write would wipe out the logTime child that incremental
                // sync queries by.
                diaryPageDatabaseReference.setValue(diaryEntry);
                saveLog(diaryPageDatabaseReference);
                saveLog(getRefUserNode());
                // Only ImageItem objects in path are queued; other element types in the list are
                // ignored here.
                imagesToUpload(context, key, path);
            }
        }
    }

    /**
     * Saves an edited page under its key, like createNewDiary, after dropping the images the user
     * removed (see removeImages); newly added local images are recorded for upload.
     */
    public void saveDiaryEntry(Context context, DiaryEntry diaryEntry, String key, ArrayList<Object> imagesRemoved, ArrayList<Object> images) {
        if (user != null) {
            if (diaryEntry.getDate() != null) {
                this.key = key;
                // Runs before the entry is written: uploaded images and pending local images the
                // user dropped are handled separately (see removeImages), and removeImageFromCloud
                // writes its trimmed lists back through saveImage.
                removeImages(context, key, imagesRemoved, diaryEntry.getImages(), diaryEntry.getImagesPath());
                diaryEntry.setUpdatedAt(DateFormatter.getInstance().format(new Date()));
                diaryPageDatabaseReference = databaseReference.child("Diary_Pages").child(user).child(key).getRef();
                diaryPageDatabaseReference.setValue(diaryEntry);
                saveLog(diaryPageDatabaseReference);
                saveLog(getRefUserNode());
                imagesToUpload(context, key, images);
            }
        }
    }

    /** Keeps each search the user runs under Search_Queries/<user>, one pushed child per query. */
    public void saveSearchQuery(String query) {
        if (user != null) {
            // push creates a unique, time-ordered child key, so repeated identical queries are
            // each kept as their own entry.
            databaseReference.child("Search_Queries").child(user).push().setValue(query);
        }
    }

    /**
     * Splits the removed items by type: String items are image URLs already stored with the page
     * and go to removeImageFromCloud, while ImageRecord items are pending local uploads and are
     * deleted from LocalImageDatabase in one call. An empty list does nothing.
     */
    private void removeImages(Context context, String key, ArrayList<Object> uri, ArrayList<String> images, ArrayList<String> imagesPath) {
        if (uri.size() > 0) {
            ArrayList<String> imagePaths = new ArrayList<>();
            ArrayList<ImageRecord> records = new ArrayList<>();
            for (Object path : uri) {
                if (path instanceof String) {
                    imagePaths.add((String) path);
                } else if (path instanceof ImageRecord) {
                    records.add((ImageRecord) path);
                }
            }

            if (imagePaths.size() > 0) {
                removeImageFromCloud(key, imagePaths, images, imagesPath);
            }

            if (records.size() > 0) {
                // The builder starts as null so the first record opens the list without a leading
                // comma; for records named a.jpg and b.jpg the result is 'a.jpg','b.jpg', a quoted
                // comma-separated list.
                StringBuilder stringBuilder = null;
                for (ImageRecord record :records) {
                    if (stringBuilder == null) {
                        stringBuilder = new StringBuilder("'" + record.getImage() + "'");
                    } else {
                        stringBuilder.append(",");
                        stringBuilder.append("'");
                        stringBuilder.append(record.getImage());
                        stringBuilder.append("'");
                    }
                }

                if (stringBuilder != null) {
                    LocalImageDatabase localImageDatabase = new LocalImageDatabase(context);
                    localImageDatabase.removeMulitpleImages(key, stringBuilder.toString());
                }
            }
        }
    }

    /**
     * Needs diaryPageDatabaseReference set by an earlier page read or save. It reads the page
     * once, queues image paths for deletion, removes the page, and then stamps a marker under
     * Diary_Removed_Pages so getRemovedEntries on other devices sees the removal.
     */
    public void deleteDiaryEntry() {
        if (diaryPageDatabaseReference != null) {

            diaryPageDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // Pairs images and imagesPath by index, up to the shorter of the two. An index
                    // where the two values differ is queued for deletion under QueueDelete/<user>.
                    ArrayList<String> imagesRemoved = new ArrayList<>();
                    DiaryEntry diaryEntry = dataSnapshot.getValue(DiaryEntry.class);
                    if (diaryEntry != null && diaryEntry.getImages() != null) {
                        for (int i = 0; i < diaryEntry.getImages().size() && i < diaryEntry.getImagesPath().size(); i++) {
                            String item = diaryEntry.getImagesPath().get(i);
                            if (!item.equals(diaryEntry.getImages().get(i))) {
                                imagesRemoved.add(diaryEntry.getImagesPath().get(i));
                            }
                        }
                    }

                    if (imagesRemoved.size() > 0) {
                        // Read-modify-write on the user's single DeleteRequest: new paths are
                        // appended to those already queued, so an existing list [a] with removals
                        // [b, c] is written back as [a, b, c].
                        databaseReference.child("QueueDelete").child(user).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                DeleteRequest deleteRequest = dataSnapshot.getValue(DeleteRequest.class);
                                if (deleteRequest == null) {
                                    deleteRequest = new DeleteRequest();
                                }

                                for (int i = 0; i < imagesRemoved.size(); i++) {
                                    deleteRequest.getPath().add(imagesRemoved.get(i));
                                }

                                databaseReference.child("QueueDelete").child(user).getRef().setValue(deleteRequest);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });
                    }
                    // The page is removed right away; it does not wait for the QueueDelete update
                    // above, which finishes in its own callback.
                    diaryPageDatabaseReference.removeValue();

                    // key is null when this instance never opened or created a page, and then no
                    // removed-page marker is written.
                    if (key != null) {
                        DatabaseReference removedPageReference = databaseReference.child("Diary_Removed_Pages").child(user).child(key).getRef();
                        saveLog(removedPageReference);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * Calls updateDeviceInfoFound when this device has no stored record, or when the stored app
     * version differs from the current one (stored 1.2, running 1.3 gives a call). It stays silent
     * when the versions match or the stored version is null. There is no user check, so call it
     * only when isDatabaseFirebaseValid is true.
     */
    public void checkIfDeviceInfoExists(Context context) {
        getDeviceInfoNode(context).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                DeviceInfo deviceInfo = dataSnapshot.getValue(DeviceInfo.class);
                if (deviceInfo == null) {
                    onApplicationListener.updateDeviceInfoFound();
                } else {
                    if (deviceInfo.getAppVersion() != null ) {
                        AppVersionProvider appVersionProvider = new AppVersionProvider();
                        String version = appVersionProvider.getAppVersrion(context);
                        if (!deviceInfo.getAppVersion().equals(version)) {
                            onApplicationListener.updateDeviceInfoFound();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /** Stores this device's record under Device_Info/<user>/<device id>, replacing any earlier one. */
    public void setDeviceInfo(Context context, DeviceInfo deviceInfo) {
        getDeviceInfoNode(context).setValue(deviceInfo);
    }

    // start - onDiarysecuritySettings
    public void savePasscodeSetting(Context context, DiarySettings diarySettings) {
        if (user != null) {
            diaryPageDatabaseReference = getPasscodesSettingRef(context);
            diaryPageDatabaseReference.setValue(diarySettings);
            saveLog(diaryPageDatabaseReference);
        }
    }

    /**
     * Settings are keyed by device id, so each device keeps its own passcode settings under the
     * same user.
     */
    public DatabaseReference getPasscodesSettingRef(Context context) {
        String deviceId = DeviceIdProvider.id(context);
        return databaseReference.child("Settings").child(user).child(deviceId).getRef();
    }

    /**
     * One-time read; displaySettingsIsNull runs when this device has never saved settings.
     */
    public void getPasscodeSetting(Context context) {
        if (user != null) {
            getPasscodesSettingRef(context).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    DiarySettings diarySettings = dataSnapshot.getValue(DiarySettings.class);
                    if (diarySettings != null) {
                        onDiarySecuritySettingsListener.displaySettings(diarySettings);
                    } else {
                        onDiarySecuritySettingsListener.displaySettingsIsNull();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * Home-screen check: true when the user has any page at all.
     */
    public void checkNoPagesOnMain() {
        checkNoPages(getReferenceHomeCheckNoPage());
    }

    /**
     * Calendar check: limited to pages whose date falls between firstDate and lastDate.
     */
    public void checkNoPagesOnMain(String firstDate, String lastDate) {
        checkNoPages(getReferenceCalendarDiaryPagesNoPages(firstDate, lastDate));
    }

    /**
     * The parameter shadows the databaseReference field. The query is read once, and the listener
     * is kept so removeListenerCheckNoPages can detach it if it has not fired yet.
     */
    public void checkNoPages(Query databaseReference) {
        if (user != null) {
            checkNoPagesQuery = databaseReference;
            checkPageValueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // Both queries built by this class use limitToFirst(1), so this count is 0 or
                    // 1 and displayNumberOfRecords receives at most 1 from them.
                    long totalEntries = dataSnapshot.getChildrenCount();
                    if (totalEntries == 0) {
                        onDiaryPagesChangeListener.displayNoContentView();
                    } else {
                        onDiaryPagesChangeListener.displayNumberOfRecords(totalEntries);
                        onDiaryPagesChangeListener.removeNoContentView();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                }
            };
            checkNoPagesQuery.addListenerForSingleValueEvent(checkPageValueEventListener);
        }
    }

    public void removeListenerCheckNoPages() {
        if (checkNoPagesQuery != null && checkPageValueEventListener != null) {
            checkNoPagesQuery.removeEventListener(checkPageValueEventListener);
        }
    }

    public void logLastSeenDetails() {
        if (user != null) {
            checkifLogTimeExists();
        }
    }

    /**
     * Reads Track_User_Login/<user>/logTime. When it is missing, 0 is written and reported, and
     * passing 0 on to getDiaryEntries reads every page. Otherwise the stored server timestamp is
     * reported.
     */
    public void checkifLogTimeExists() {
        DatabaseReference databaseReferenceLogTime = getRefUserNode().child("logTime").getRef();
        databaseReferenceLogTime.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() == null) {
                    databaseReferenceLogTime.setValue(0);
                    onApplicationListener.onLogTimeSet(0);
                } else {
                    // The value was written as a number by saveLog or by the 0 above, so it maps
                    // to Long.
                    long logTime = dataSnapshot.getValue(Long.class);
                    onApplicationListener.onLogTimeSet(logTime);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * ServerValue.TIMESTAMP is filled in by the server, so logTime values from different devices
     * share one clock; incremental sync compares against them with startAt.
     */
    private void saveLog(DatabaseReference databaseReference) {
        databaseReference.child("logTime").setValue(ServerValue.TIMESTAMP);
    }

    /**
     * No user check; with a null user child() receives null, so callers should only use it when
     * signed in.
     */
    public DatabaseReference getRefUserNode() {
        return databaseReference.child("Track_User_Login").child(user);
    }

    /**
     * limitToFirst(1) is enough to tell whether any page exists without downloading them all.
     */
    public Query getReferenceHomeCheckNoPage() {
        if (user != null) {
            return databaseReference.child("Diary_Pages").child(user).limitToFirst(1);
        }
        return null;
    }

    public Query getReferenceCalendarDiaryPagesNoPages(String firstDate, String lastDate) {
        if (user != null) {
            return databaseReference.child("Diary_Pages").child(user).orderByChild("date").startAt(firstDate).endAt(lastDate + "\uf8ff").limitToFirst(1);
        }
        return null;
    }

    public Query getReferenceCalendarDiaryPages(String firstDate, String lastDate) {
        if (user != null) {
            // Same range as the no-pages query but without the limit, so every page in the range
            // is returned; getDate uses it to count and list the calendar days.
            return databaseReference.child("Diary_Pages").child(user).orderByChild("date").startAt(firstDate).endAt(lastDate + "\uf8ff");
        }
        return null;
    }

    // end - onDiarysecuritySettings

    // start - onDiarySync
    public void getDiaryEntries(long logtime) {
        if (user != null) {
            if (logtime == 0) {
                searhPageDatabaseReference = databaseReference.child("Diary_Pages").child(user).getRef();
            } else {
                searhPageDatabaseReference = databaseReference.child("Diary_Pages").child(user).
                        orderByChild("logTime").startAt(logtime);
            }

            getTotalDiaryEntries();
        }
    }

    /**
     * A child listener on an empty result never calls onChildAdded, so a zero count reports
     * syncCompleted here; otherwise completion would never be signalled.
     */
    private void getTotalDiaryEntries() {
        searhPageDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                totalCounter = (int) dataSnapshot.getChildrenCount();
                if (totalCounter != 0) {
                    getDiaryEntriesListener();
                } else {
                    onDiarySyncListener.syncCompleted();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * The child listener first delivers each existing child as onChildAdded, then keeps reporting
     * live changes. counter is compared with totalCounter after each add, and it is not kept in a
     * field, so no method here detaches it.
     */
    private void getDiaryEntriesListener() {
        counter = 0;
        searhPageDatabaseReference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                DiaryEntry diaryEntry = dataSnapshot.getValue(DiaryEntry.class);
                if (diaryEntry != null) {
                    onDiaryEntriesListener.diaryPagesAdded(diaryEntry, dataSnapshot.getKey());
                    counter = counter + 1;
                } else {
                    if (counter > 1) {
                        counter = counter - 1;
                    }
                }

                // Equality fires syncCompleted once: with totalCounter 3 it fires on the third
                // page, and a page added later makes counter 4, which does not fire it again.
                if (totalCounter == counter) {
                    onDiarySyncListener.syncCompleted();
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                DiaryEntry diaryEntry = dataSnapshot.getValue(DiaryEntry.class);
                if (diaryEntry != null) {
                    onDiaryEntriesListener.diaryPagesChanged(diaryEntry, dataSnapshot.getKey());
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                DiaryEntry diaryEntry = dataSnapshot.getValue(DiaryEntry.class);
                if (diaryEntry != null) {
                    onDiaryEntriesListener.diaryPagesRemoved(diaryEntry, dataSnapshot.getKey());
                }
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Listens for removal markers stamped at or after logTime. Both added and changed markers call
     * removePages, so a key whose marker is stamped again by a later deletion is reported again.
     * The listener is not stored, so nothing here detaches it.
     */
    public void getRemovedEntries(long logTime) {
        if (user != null) {
            databaseReference.child("Diary_Removed_Pages").child(user).orderByChild("logTime").startAt(logTime).addChildEventListener(new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                    RemovedPage removedPage = dataSnapshot.getValue(RemovedPage.class);
                    if (removedPage != null) {
                        onDiaryPagesRemovedListener.removePages(dataSnapshot.getKey(), removedPage.getLogTime());
                    }
                }

                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                    RemovedPage removedPage = dataSnapshot.getValue(RemovedPage.class);
                    if (removedPage != null) {
                        onDiaryPagesRemovedListener.removePages(dataSnapshot.getKey(), removedPage.getLogTime());
                    }
                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {

                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * keepSynced makes the client keep its local copy of the user's pages up to date even while no
     * listener is attached; passing false lets it drop that.
     */
    public void keepSynced(boolean sync) {
        if (user != null) {
            FirebaseDatabase.getInstance().getReference("Diary_Pages").child(user).keepSynced(sync);
        }
    }
    // end - onDiarySync

    public DatabaseReference analyticsDatabaseReference() {
        // No user check; with a null user child() receives null, so call it only after checking
        // user.
        return databaseReference.child("Analytics").child(user).getRef();
    }

    /**
     * Replaces the whole analytics node, then stamps logTime on it after the write, for the same
     * ordering reason as createNewDiary.
     */
    public void saveAnalytics(Analytics analytics) {
        if (user != null) {
            if (analytics != null) {
                DatabaseReference databaseReference = analyticsDatabaseReference();
                databaseReference.setValue(analytics);
                saveLog(databaseReference);
            }
        }

    }

    /**
     * Computes updated counters but writes nothing; the result only reaches displayAnalytics. A
     * first run starts at one day and one use. Later runs add one use each time, for example 7
     * becomes 8, and add a day only when lastUsedDate falls on another calendar day. lastUsedDate
     * itself is not changed here.
     */
    public void getAnalytics(PackageInfo packageInfo) {
        if (user != null) {
            analyticsDatabaseReference().addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    Analytics analytics = dataSnapshot.getValue(Analytics.class);
                    if (analytics == null) {
                        analytics = new Analytics();
                        analytics.setUsageDays(1);
                        analytics.setUsageCount(1);
                        if (packageInfo != null) {
                            analytics.setVersionNumber(packageInfo.versionName);
                        }
                    } else {
                        analytics.setUsageCount(analytics.getUsageCount() + 1);

                        Date lastUsedDate = DateFormatter.getInstance().parse(analytics.getLastUsedDate());
                        Calendar cal1 = Calendar.getInstance();
                        Calendar today = Calendar.getInstance();
                        cal1.setTime(lastUsedDate);
                        // Both day-of-year and year are compared because day-of-year alone repeats
                        // every year.
                        if (!(cal1.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) &&
                                cal1.get(Calendar.YEAR) == today.get(Calendar.YEAR))) {
                            analytics.setUsageDays(analytics.getUsageDays() + 1);
                        }

                        if (packageInfo != null) {
                            if (!analytics.getVersionNumber().equals(packageInfo.versionName)) {
                                analytics.setVersionNumber(packageInfo.versionName);
                            }
                        }
                    }
                    onAnalyticsListener.displayAnalytics(analytics);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                }
            });
        }

    }

    /**
     * Listener setters return this so a caller can chain them before starting the reads that use
     * them.
     */
    public FirebaseDiaryRepository setOnAnalyticsListener(AnalyticsListener onAnalyticsListener) {
        this.onAnalyticsListener = onAnalyticsListener;
        return this;
    }

    public FirebaseDiaryRepository setOnUserEmailAddress(UserEmailListener onUserEmailAddress) {
        this.onUserEmailAddress = onUserEmailAddress;
        return this;
    }

    public FirebaseDiaryRepository setOnPageStorageListener(PageStorageListener onPageStorageListener) {
        this.onPageStorageListener = onPageStorageListener;
        return this;
    }

    public FirebaseDiaryRepository setOnTokenErrorChildEventListener(TokenErrorListener tokenErrorChildEventListener) {
        this.tokenErrorChildEventListener = tokenErrorChildEventListener;
        return this;
    }

    public FirebaseDiaryRepository setOnDiarySyncListener(DiarySyncListener onDiarySyncListener) {
        this.onDiarySyncListener = onDiarySyncListener;
        return this;
    }

    public FirebaseDiaryRepository setOnDiarySecuritySettingsListener(SecuritySettingsListener onDiarySecuritySettingsListener) {
        this.onDiarySecuritySettingsListener = onDiarySecuritySettingsListener;
        return this;
    }

    public FirebaseDiaryRepository setOnDiaryEntriesRemovedListener(RemovedPagesListener onDiaryPagesRemovedListener) {
        this.onDiaryPagesRemovedListener = onDiaryPagesRemovedListener;
        return this;
    }

    public FirebaseDiaryRepository setOnDiaryEntries(DiaryEntriesListener onDiaryEntries) {
        this.onDiaryEntriesListener = onDiaryEntries;
        return this;
    }

    public FirebaseDiaryRepository setOnPageListener(DiaryPageListener onDiaryPageListener) {
        this.onDiaryPageListener = onDiaryPageListener;
        return this;
    }

    public FirebaseDiaryRepository setOnKeySetListener(KeyCreateListener onKeyCreateListener) {
        this.onKeyCreateListener = onKeyCreateListener;
        return this;
    }

    /**
     * push().getKey() generates a unique key on the client without writing anything; the page only
     * exists once createNewDiary writes under this key.
     */
    public void getPageId() {
        if (user != null) {
            key = databaseReference.child("Diary_Pages").child(user).push().getKey();
            onKeyCreateListener.onSetKey(key);

        }
    }

    public FirebaseDiaryRepository setOnApplicationListener(ApplicationListener onApplicationListener) {
        this.onApplicationListener = onApplicationListener;
        return this;
    }

    /**
     * images and imagesPath are paired by index, so they are written only when their sizes match;
     * with sizes 3 and 2 nothing is written.
     */
    public void saveImage(String key, ArrayList<String> images, ArrayList<String> imagesuri) {
        if (user != null) {
            if (images.size() == imagesuri.size()) {
                databaseReference.child("Diary_Pages").child(user).child(key).child("images").setValue(images);
                databaseReference.child("Diary_Pages").child(user).child(key).child("imagesPath").setValue(imagesuri);
            }
        }
    }

    /**
     * Each ImageItem name is recorded under the page key in LocalImageDatabase, and the storage
     * job is scheduled once when at least one was recorded. For example, a list of one String and
     * two ImageItems saves two names and schedules one job.
     */
    private void imagesToUpload(Context context, String key, ArrayList<Object> uri) {
        int counter = 0;
        LocalImageDatabase localImageDatabase = new LocalImageDatabase(context);
        for (Object path : uri) {
            if (path instanceof ImageItem) {
                ImageItem imageItem = (ImageItem) path;
                localImageDatabase.saveImages(key, imageItem.getImageName());
                counter = counter + 1;
            }
        }

        if (counter > 0) {
            StorageJobScheduler jobScheduler = new StorageJobScheduler();
            jobScheduler.schedule(context);
        }
    }

    /**
     * getReferenceDiaryPages builds a new query object on each call; the listener is removed from
     * the date-ordered pages query it was added to.
     */
    public void stopTokenErrorListener() {
        if (user != null) {
            if (childEventTokenErrorListener != null && getReferenceDiaryPages() != null) {
                getReferenceDiaryPages().removeEventListener(childEventTokenErrorListener);
            }
        }
    }

    /**
     * Forwards both added and changed pages to onDiaryAddListener, and removed pages to
     * onDiaryRemoveListener. Existing pages also arrive as added events when the listener is
     * attached, and children that do not map to a DiaryEntry are dropped.
     */
    public void startokenErrorChildEventListener() {
        if (user != null) {
            childEventTokenErrorListener = new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                    if (dataSnapshot != null) {
                        DiaryEntry diaryEntry = dataSnapshot.getValue(DiaryEntry.class);
                        String key = dataSnapshot.getKey();
                        if (diaryEntry != null && key != null && tokenErrorChildEventListener != null) {
                            tokenErrorChildEventListener.onDiaryAddListener(key, diaryEntry);
                        }
                    }
                }

                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                    if (dataSnapshot != null) {
                        DiaryEntry diaryEntry = dataSnapshot.getValue(DiaryEntry.class);
                        String key = dataSnapshot.getKey();
                        if (diaryEntry != null && key != null && tokenErrorChildEventListener != null) {
                            tokenErrorChildEventListener.onDiaryAddListener(key, diaryEntry);
                        }
                    }
                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {
                    if (dataSnapshot != null) {
                        DiaryEntry diaryEntry = dataSnapshot.getValue(DiaryEntry.class);
                        String key = dataSnapshot.getKey();
                        if (diaryEntry != null && key != null && tokenErrorChildEventListener != null) {
                            tokenErrorChildEventListener.onDiaryRemoveListener(key, diaryEntry);
                        }
                    }

                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }

            };

            getReferenceDiaryPages().addChildEventListener(childEventTokenErrorListener);
        }
    }


    /**
     * Runs after getDate has counted the pages in range. The HashSet collapses pages that share
     * one calendar day, and displayDiaryDates fires when counter reaches totalCounter.
     */
    public void getCalendarDates() {
        final HashSet<CalendarDay> calendarDays = new HashSet<>();
        dateChildEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                DateEntry dateEntry = dataSnapshot.getValue(DateEntry.class);
                if (dateEntry != null && dateEntry.getDate() != null) {
                    counter = counter + 1;
                    // The stored date string is parsed with the shared DateFormatter, so it must
                    // use that formatter's pattern.
                    Calendar calendar = CalendarUtils.getInstance(DateFormatter.getInstance().parse(dateEntry.getDate()));
                    calendarDays.add(CalendarDay.from(calendar));
                } else {
                    // Children without a usable date lower the target instead of raising counter:
                    // with 3 children and 1 undated, the target becomes 2 and the set is shown
                    // after the second dated page.
                    totalCounter = totalCounter - 1;
                }

                if (totalCounter == counter && onDiaryDatesListener != null) {
                    onDiaryDatesListener.displayDiaryDates(calendarDays);
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        // queryDate was set by getDate; without a dates listener nothing is attached.
        if (onDiaryDatesListener != null) {
            queryDate.addChildEventListener(dateChildEventListener);
        }
    }

    public Query getReferenceDiaryPages() {
        if (user != null) {
            // Ordered by date, with no range or limit, so it covers all of the user's pages.
            return databaseReference.child("Diary_Pages").child(user).orderByChild("date");
        }

        return null;
    }

    /**
     * Resets both counters and detaches the previous date listener before the new range is
     * counted, so results from an earlier range cannot finish this pass. It does nothing unless
     * setOnDatesListener was called first.
     */
    public void getDate(String firstDate, String lastDate) {
        totalCounter = 0;
        counter = 0;

        removeDateListener();
        if (onDiaryDatesListener != null) {
            queryDate = getReferenceCalendarDiaryPages(firstDate, lastDate);
            if (queryDate != null) {
                queryDate.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        totalCounter = (int) dataSnapshot.getChildrenCount();
                        if (totalCounter != 0) {
                            getCalendarDates();
                        } else {
                            if (onDiaryDatesListener != null) {
                                onDiaryDatesListener.noDiaryDatesFound();
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
            }
        }
    }

    /**
     * Used by getDate before a new range is loaded, and by callers to stop the date listener.
     */
    public void removeDateListener() {
        if (queryDate != null & dateChildEventListener != null) {
            queryDate.removeEventListener(dateChildEventListener);
        }
    }

    public FirebaseDiaryRepository setOnDatesListener(DiaryDatesListener onDiaryDatesListener) {
        this.onDiaryDatesListener = onDiaryDatesListener;
        return this;
    }

    /**
     * The email comes from the FirebaseAuth current user, not from the database; accounts whose
     * sign-in provider gives no email get userNoEmailAddress.
     */
    public void getUserEmailAddress() {
        if (user != null) {
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
            String email = firebaseUser.getEmail();
            if (email != null) {
                onUserEmailAddress.userEmailAddress(email);
            } else {
                onUserEmailAddress.userNoEmailAddress();
            }

        }
    }

    /**
     * Any existing node under Request_Export/<user> counts as a pending request and gives
     * alreadyRequested; otherwise a new request is written. When exportRequestStatus is null
     * nothing is reported and no request is written.
     */
    public void getExportRequestStatus(String deviceId) {
        if (user != null) {
            DatabaseReference databaseReference = getExportReference();
            databaseReference.keepSynced(false);
            databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (exportRequestStatus != null) {
                        if (dataSnapshot.exists()) {
                            exportRequestStatus.alreadyRequested();
                        } else {
                            requestDataDownload(deviceId);
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * Same check-then-write flow as the export request, but under Request_Delete; it reports
     * through the same exportRequestStatus listener.
     */
    public void deleteDaybookAccountRequestStatus(String deviceId) {
        if (user != null) {
            DatabaseReference databaseReference = getDeleteReference();
            databaseReference.keepSynced(false);
            databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (exportRequestStatus != null) {
                        if (dataSnapshot.exists()) {
                            exportRequestStatus.alreadyRequested();
                        } else {
                            requestDeleteDaybook(deviceId);
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * Writing null deletes the export node, so the next getExportRequestStatus writes a fresh
     * request and an attached deep-link listener sees the link disappear. There is no user check.
     */
    public void invalidateDownload() {
        getExportReference().setValue(null);
    }

    /**
     * Persistent listener on Request_Export/<user>/link: a stored value equal to deepLinkId gives
     * linkIsValid, and a missing or non-string value gives linkIsInvalid. Because it stays
     * attached, a later invalidateDownload also reaches linkIsInvalid.
     */
    public void checkValidityOfDeepLink(String deepLinkId) {
        if (user != null) {
            diaryPageReferenceDownloadRequest = getExportReference().child("link").getRef();
            downloadValueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (validityDeepLink != null) {
                        if (dataSnapshot.exists()) {
                            String link = dataSnapshot.getValue(String.class);
                            if (link != null) {
                                if (link.equals(deepLinkId)) {
                                    validityDeepLink.linkIsValid();
                                }
                            } else {
                                validityDeepLink.linkIsInvalid();
                            }
                        } else {
                            validityDeepLink.linkIsInvalid();
                        }
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    validityDeepLink.linkIsInvalid();
                }
            };

            diaryPageReferenceDownloadRequest.addValueEventListener(downloadValueEventListener);
        }
    }

    public void removeValidityDeepLinkListener() {
        if (diaryPageReferenceDownloadRequest != null && downloadValueEventListener != null) {
            diaryPageReferenceDownloadRequest.removeEventListener(downloadValueEventListener);
        }
    }

    /**
     * The request carries the device id. Success or failure is reported when the write completes,
     * and the logTime stamp is issued after setValue so the replacement of the whole node does not
     * remove it.
     */
    private void requestDataDownload(String deviceId) {
        if (user != null) {
            ExportRequest exportRequest = new ExportRequest(deviceId);
            getExportReference().setValue(exportRequest).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (exportRequestStatus != null) {
                        if (task.isSuccessful()) {
                            exportRequestStatus.requestSucessfull();
                        } else {
                            exportRequestStatus.requestFailed();

                        }
                    }
                }
            });
            getExportReference().child("logTime").setValue(ServerValue.TIMESTAMP);
        }
    }

    /**
     * Same write as requestDataDownload, but under the delete-request node.
     */
    private void requestDeleteDaybook(String deviceId) {
        if (user != null) {
            ExportRequest exportRequest = new ExportRequest(deviceId);
            getDeleteReference().setValue(exportRequest).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (exportRequestStatus != null) {
                        if (task.isSuccessful()) {
                            exportRequestStatus.requestSucessfull();
                        } else {
                            exportRequestStatus.requestFailed();

                        }
                    }
                }
            });
            getDeleteReference().child("logTime").setValue(ServerValue.TIMESTAMP);
        }
    }

    private DatabaseReference getDeleteReference() {
        return databaseReference.child(REQUSET_DELETE).child(user);
    }


    private DatabaseReference getExportReference() {
        return databaseReference.child(REQUEST_DOWNLOAD).child(user);
    }

    /**
     * Device records are keyed by device id under the user; there is no user check.
     */
    private DatabaseReference getDeviceInfoNode(Context context) {
        String deviceId = DeviceIdProvider.id(context);
        return databaseReference.child("Device_Info").child(user).child(deviceId);
    }

    public FirebaseDiaryRepository setOnDiaryPagesChangeListener(PagesChangeListener onDiaryPagesChangeListener) {
        this.onDiaryPagesChangeListener = onDiaryPagesChangeListener;
        return this;
    }

    public FirebaseDiaryRepository setOnExportRequestStatus(ExportRequestStatusListener exportRequestStatusListener) {
        this.exportRequestStatus = exportRequestStatusListener;
        return this;
    }

    /**
     * Lets callers check for a signed-in user before calling the methods that have no user check
     * of their own.
     */
    public boolean isDatabaseFirebaseValid() {
        return user != null;
    }

    public FirebaseDiaryRepository setOnValidityDeepLinkListener(ValidityDeepLinkListener validityDeepLink) {
        this.validityDeepLink = validityDeepLink;
        return this;
    }

    /**
     * For each removed URL the matching index in images is found, and its storage path is queued
     * unless the URL starts with "file". The entry is then dropped from both lists at that index
     * so they stay paired. For example, images [u1, u2], paths [p1, p2] and removed [u2] queue p2
     * and leave [u1] and [p1], which saveImage writes back.
     */
    private void removeImageFromCloud(String key, ArrayList<String> paths, ArrayList<String> images, ArrayList<String> imagesPath) {
        ArrayList<String> removedImage = new ArrayList<>();
        for (String path : paths) {
            for (int r = 0; r < images.size(); r++) {
                if (path.equals(images.get(r))) {
                    // URLs starting with "file" are taken out of the lists but add nothing to the
                    // delete queue.
                    if (!path.startsWith("file")) {
                        removedImage.add(imagesPath.get(r));
                    }
                    imagesPath.remove(r);
                    images.remove(r);
                }
            }
        }
        saveImage(key, images, imagesPath);
        if (removedImage.size() > 0) {
            // Same read, append and write on QueueDelete as in deleteDiaryEntry, so paths queued
            // earlier are kept.
            databaseReference.child("QueueDelete").child(user).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    DeleteRequest deleteRequest = dataSnapshot.getValue(DeleteRequest.class);
                    if (deleteRequest == null) {
                        deleteRequest = new DeleteRequest();
                    }

                    for (int i = 0; i < removedImage.size(); i++) {
                        deleteRequest.getPath().add(removedImage.get(i));
                    }

                    databaseReference.child("QueueDelete").child(user).getRef().setValue(deleteRequest);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });

        }
    }

    /**
     * Requires setOnDiaryPagesOnQueryListener to have been called first. Children are mapped to
     * PageSummary and all four child events are forwarded with previousChildKey so the caller can
     * place each item in query order. The query and listener are stored for
     * removePageQueryListener, and a new call replaces them.
     */
    public void getDiaryPagesOnQuery(Query query) {
        if (onDiaryPagesOnQueryListener != null) {
            if (user != null) {
                this.query = query;
                queryChilcEventListener = new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, @Nullable String previousChildKey) {
                        PageSummary pageSummary = dataSnapshot.getValue(PageSummary.class);
                        if (pageSummary != null) {
                            onDiaryPagesOnQueryListener.onChildAdded(pageSummary, dataSnapshot.getKey(), previousChildKey);
                        }
                    }

                    @Override
                    public void onChildChanged(DataSnapshot dataSnapshot, @Nullable String previousChildKey) {
                        PageSummary pageSummary = dataSnapshot.getValue(PageSummary.class);
                        if (pageSummary != null) {
                            onDiaryPagesOnQueryListener.onChildChanged(pageSummary, dataSnapshot.getKey(), previousChildKey);
                        }
                    }

                    @Override
                    public void onChildRemoved(DataSnapshot dataSnapshot) {
                        PageSummary pageSummary = dataSnapshot.getValue(PageSummary.class);
                        if (pageSummary != null) {
                            onDiaryPagesOnQueryListener.onChildRemoved(pageSummary, dataSnapshot.getKey());
                        }
                    }

                    @Override
                    public void onChildMoved(DataSnapshot dataSnapshot, @Nullable String previousChildKey) {
                        PageSummary pageSummary = dataSnapshot.getValue(PageSummary.class);
                        if (pageSummary != null) {
                            onDiaryPagesOnQueryListener.onChildMoved(pageSummary, dataSnapshot.getKey(), previousChildKey);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                };
                query.addChildEventListener(queryChilcEventListener);
            }
        }
    }

    /**
     * Detaches only the listener from the latest getDiaryPagesOnQuery call.
     */
    public void removePageQueryListener() {
        if (query != null && queryChilcEventListener != null) {
            query.removeEventListener(queryChilcEventListener);
        }
    }

    public FirebaseDiaryRepository setOnDiaryPagesOnQueryListener(DiaryPagesOnQueryListener diaryPagesOnQueryListener) {
        this.onDiaryPagesOnQueryListener = diaryPagesOnQueryListener;
        return this;
    }

    /**
     * onDiaryAddListener receives both new and changed pages; only removals use the second method.
     */
    public interface TokenErrorListener {
        void onDiaryAddListener(String key, DiaryEntry diaryEntry);

        void onDiaryRemoveListener(String key, DiaryEntry diaryEntry);
    }

    /**
     * Called once per sync pass, either at once for an empty result or when every counted page has
     * arrived.
     */
    public interface DiarySyncListener {
        void syncCompleted();
    }

    public interface SecuritySettingsListener {
        void displaySettings(DiarySettings diarySettings);

        void displaySettingsIsNull();
    }

    /**
     * key is the removed page's key and logTime is the marker's server timestamp, which the caller
     * can store to resume later from that point.
     */
    public interface RemovedPagesListener {
        void removePages(String key, long logTime);
    }

    /**
     * onLogTimeSet receives 0 when the user had no stored logTime, which was written as 0 at that
     * moment.
     */
    public interface ApplicationListener {
        void updateDeviceInfoFound();

        void onLogTimeSet(long logTime);
    }

    public interface DiaryPageListener {
        void display(DiaryEntry diaryEntry);

        void diaryIsNull();
    }

    public interface PageStorageListener {
        void display(DiaryEntry diaryEntry, boolean fileUploaded);

        void diaryIsNull();
    }

    public interface KeyCreateListener {
        void onSetKey(String key);
    }

    public interface DiaryEntriesListener {
        void diaryPagesChanged(DiaryEntry diaryEntry, String key);

        void diaryPagesAdded(DiaryEntry diaryEntry, String key);

        void diaryPagesRemoved(DiaryEntry diaryEntry, String key);
    }

    /**
     * displayDiaryDates gets one CalendarDay per distinct day in the range; noDiaryDatesFound runs
     * when the range holds no pages.
     */
    public interface DiaryDatesListener {
        void displayDiaryDates(HashSet<CalendarDay> calendarDaySet);

        void noDiaryDatesFound();
    }

    public interface ValidityDeepLinkListener {
        void linkIsValid();

        void linkIsInvalid();
    }

    /**
     * With the queries built in this class, displayNumberOfRecords receives at most 1.
     */
    public interface PagesChangeListener {
        void displayNoContentView();

        void removeNoContentView();

        void displayNumberOfRecords(long size);
    }

    public interface UserEmailListener {
        void userEmailAddress(String email);

        void userNoEmailAddress();
    }

    /**
     * Shared by the export and account-delete flows, so the callbacks do not say which request
     * they refer to.
     */
    public interface ExportRequestStatusListener {
        void alreadyRequested();

        void requestSucessfull();

        void requestFailed();
    }

    public interface AnalyticsListener {
        void displayAnalytics(Analytics analytics);
    }

    public interface DiaryPagesOnQueryListener {
        void onChildAdded(PageSummary pageSummary, String key, @Nullable String previousChildKey);

        void onChildChanged(PageSummary pageSummary, String key, @Nullable String previousChildKey);

        void onChildRemoved(PageSummary pageSummary, String key);

        void onChildMoved(PageSummary pageSummary, String key, @Nullable String previousChildKey);

        void onCancelled(String message);
    }

    /**
     * Returns the id captured at construction, null when no one was signed in; it does not read
     * the auth state again.
     */
    public String getUserId() {
        if (user != null) {
            return user;
        }
        return null;
    }

    /**
     * Creates a key under Support, and when InfoProvider returns info, stores it there. The key is
     * returned even when nothing was written; it is null when no user is signed in.
     */
    public String getSupportId(Context context) {
        if (user != null) {
            DatabaseReference databaseReference = this.databaseReference.child("Support").getRef();
            String supportId = databaseReference.push().getKey();

            InfoProvider infoProvider = new InfoProvider();
            ExportInfo exportInfo = infoProvider.getInfo(context, user);
            if (exportInfo != null) {
                databaseReference.child(supportId).setValue(exportInfo);
            }

            return supportId;
        }
        return null;
    }

    /**
     * Writes a server timestamp per device under the user; skipped when the device id or the user
     * is null.
     */
    public void reauthenticated(Context context) {
        String id = DeviceIdProvider.id(context);
        if (id != null) {
            if (user != null) {
                databaseReference.child("Reauthenticate_Sucess").child(user).child(id).setValue(ServerValue.TIMESTAMP);
            }
        }
    }

    /**
     * Stores the user's time zone, then watches .info/connected, the client's own connection
     * state. On each reconnect it marks this device under connections and registers server-side
     * disconnect actions, which remove that mark and stamp lastOnline. There is no user check.
     */
    public void logConnectionLastSeenOnline(Context context) {
        TimeZoneProviderImpl timeZoneProvider2 = new TimeZoneProviderImpl();
        String timeZone = timeZoneProvider2.getUserTimeZone();
        DatabaseReference refUser = getRefUserNode();
        refUser.child("timeZone").setValue(timeZone);
        DatabaseReference myConnectionsRef = refUser.child("connections");

        // Stores the timestamp for my last disconnect (the last time I was seen online)
        DatabaseReference lastOnlineRef = getRefUserNode().child("lastOnline");

        DatabaseReference connectedRef = firebaseDatabase.getReference(".info/connected");
        connectedRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                boolean connected = snapshot.getValue(Boolean.class);
                if (connected) {
                    // onDisconnect actions are dropped by the server after they run, so they are
                    // registered again on every reconnect inside this listener rather than once.
                    DatabaseReference con = myConnectionsRef.child(DeviceIdProvider.id(context));
                    con.setValue(Boolean.TRUE);
                    con.onDisconnect().removeValue();

                    // When I disconnect, update the last time I was seen online
                    lastOnlineRef.onDisconnect().setValue(ServerValue.TIMESTAMP);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // No-op
            }
        });
    }

}
