/*
 * Keeps the local diary database in step with the remote repository and searches it.
 * prepareDatabase first waits for the server log time, then requests entries from the last
 * recorded add-sync time onward and applies additions, changes and removals to the local database.
 * When an earlier sync time exists, it also replays entries removed since the stored remove-sync
 * time. Completion is signalled when the repository's sync listener fires, and the view then hears
 * syncCompleted. A flag in the shared SyncState stops setDatabase from starting a second sync
 * while one is marked as started.
 */
package com.melvoto.diary.Presenter;

import android.content.Context;

import com.melvoto.diary.Models.DiaryEntry;
import com.melvoto.diary.Models.DiarySearchResult;
import com.melvoto.diary.Model.AnalyticsTracker;
import com.melvoto.diary.Model.FirebaseAuthManager;
import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.Model.LocalDb.LocalDatabase;
import com.melvoto.diary.Model.Security.SecurityChecker;
import com.melvoto.diary.Model.SyncState;
import com.google.firebase.auth.y_2;

import java.util.ArrayList;

public class SyncPresenter implements FirebaseAuthManager.AuthStateListener, AuthAwarePresenter {

    private String TAG = SyncPresenter.class.getSimpleName();

    public interface SyncView {
        void syncCompleted();

        void displaySearchResults(ArrayList<DiarySearchResult> diaryEntries);

        void noResultsFound();
    }

    // views
    private SyncView view;
    // context
    private Context context;

    // databases
    private LocalDatabase localDatabase;
    private FirebaseDiaryRepository databaseFirebase;
    private AnalyticsTracker analyticsFirebase;
    private FirebaseAuthManager firebaseAuthListener;

    // constructor
    public SyncPresenter(SyncView view, Context context) {
        this.view = view;
        this.context = context;

        localDatabase = new LocalDatabase(context);
        databaseFirebase = new FirebaseDiaryRepository();
        analyticsFirebase = new AnalyticsTracker(context);
        firebaseAuthListener = new FirebaseAuthManager(this);
    }

    // public methods ------------------------------------
    public void setDatabase() {
        // In the shown code the flag is cleared only on error, so once a sync has started, later
        // calls only report completion to the view and do not sync again.
        if (!SyncState.getInstance().isAddSyncStarted()) {
            SyncState.getInstance().addingSyncStarted(true);
            prepareDatabase();
        } else {
            view.syncCompleted();
        }
    }

    public void searchDiary(String queryResults) {
        // The query is saved remotely first, but the search runs only on the local database. The
        // view gets the list even when it is empty, followed by noResultsFound.
        databaseFirebase.saveSearchQuery(queryResults);
        ArrayList<DiarySearchResult> diaryEntriesSearch = localDatabase.searchDB(queryResults);
        view.displaySearchResults(diaryEntriesSearch);

        logAnalytisProperties("Page_Search");

        if (diaryEntriesSearch.size() == 0)
            view.noResultsFound();
    }

    @Override
    public void subscribe() {
        firebaseAuthListener.subscribeAuth();
    }

    @Override
    public void unSubscribe() {
        firebaseAuthListener.unSubscribeAuth();
    }

    @Override
    public void onPause() {
        firebaseAuthListener.onPause();
    }

    @Override
    public void UserLogin(String providerId, String displayName, String userEmail) {
        SecurityChecker securityChecker = new SecurityChecker(context);
        securityChecker.checkSecurity(databaseFirebase);
    }

    @Override
    public void UserLogout() {

    }

    @Override
    public void userEmailNotVerified(y_2 user) {

    }

    @Override
    public void userEmailVerified() {
    }

    // private ----------------------------
    private void prepareInRxJava(final zs.e_2<? super Void> subscriber) {
        // Zero means no add-sync time has been stored yet, which selects the first-sync path
        // below.
        final long lastAddedSync = localDatabase.getAddedSyncTime();

        // wait for the server log time before syncing entries
        databaseFirebase.setOnApplicationListener(new FirebaseDiaryRepository.ApplicationListener() {
            @Override
            public void onLogTimeSet(long logTime) {
                compareValuesAdding(lastAddedSync, logTime, subscriber);

                // On a first sync the remove-sync time is set to the server log time, so the next
                // removal replay starts from there.
                if (lastAddedSync == 0) {
                    localDatabase.updateRemoveSync(logTime);
                }
            }

            @Override
            public void updateDeviceInfoFound() {
                // Not applicable
            }
        });

        databaseFirebase.checkifLogTimeExists();


        // Removed entries are replayed only when an earlier add sync exists. Each removal deletes
        // the local row and moves the remove-sync time to that removal's time.
        if (lastAddedSync != 0) {
            final long removeSyncTime = localDatabase.getRemoveSyncTime();
            // sync removed entries
            databaseFirebase.setOnDiaryEntriesRemovedListener(new FirebaseDiaryRepository.RemovedPagesListener() {
                @Override
                public void removePages(String keyDiary, long time) {
                    localDatabase.removeRow(keyDiary);
                    localDatabase.updateRemoveSync(time);
                }
            });

            databaseFirebase.getRemovedEntries(removeSyncTime);
        }

    }

    private void compareValuesAdding(long lastAddedSynTime, long logTime, final zs.e_2<? super Void> subscriber) {

        // Example: a stored time of 5000 requests entries from 5001 onward, so the entry at 5000
        // is not fetched again, while 0 requests from 0.
        long lastSyncTimeChecked = lastAddedSynTime;

        // start just after the last synced time so it is not fetched again
        if (lastAddedSynTime != 0) {
            lastSyncTimeChecked = lastAddedSynTime + 1;
        }

        databaseFirebase.setOnDiaryEntries(new FirebaseDiaryRepository.DiaryEntriesListener() {

            @Override
            public void diaryPagesAdded(DiaryEntry diaryEntry, String key) {
                // Added and changed entries both go through updateDiary with their key.
                localDatabase.updateDiary(diaryEntry, key);
            }

            @Override
            public void diaryPagesRemoved(DiaryEntry diaryEntry, String key) {
                localDatabase.removeRow(key);
            }

            @Override
            public void diaryPagesChanged(DiaryEntry diaryEntry, String key) {
                localDatabase.updateDiary(diaryEntry, key);
            }
        });

        databaseFirebase.getDiaryEntries(lastSyncTimeChecked);

        // The subscriber completes only when the repository reports the sync as finished, and that
        // leads to the view's syncCompleted in prepareDatabase.
        databaseFirebase.setOnDiarySyncListener(new FirebaseDiaryRepository.DiarySyncListener() {
            @Override
            public void syncCompleted() {
                subscriber.onCompleted();
            }
        });

    }

    // Sync -----------
    public void prepareDatabase() {
        // Synchronous exceptions from prepareInRxJava go to onError, which clears the sync flag so
        // a later call starts again. The view hears syncCompleted through onCompleted or onError.
        zs.a_2.a(new zs.a_2.a_3<Void>() {
            @Override
            public void call(zs.e_2<? super Void> subscriber) {
                try {
                    prepareInRxJava(subscriber);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).i(lt.a_2.b())
                .c(bt.a_2.b())
                .f(
                        new zs.b_2<Void>() {
                            @Override
                            public void onCompleted() {
                                view.syncCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                SyncState.getInstance().addingSyncStarted(false);
                                view.syncCompleted();
                            }

                            @Override
                            public void onNext(Void lastAddedSynTime) {
                            }
                        });
    }
    // ----------------------------------------------

    // analytics, events
    private void logAnalytisProperties(String eventType) {
        // Events are logged only when the tracker exists; searchDiary sends "Page_Search" after
        // each search.
        if (analyticsFirebase != null) {
            analyticsFirebase.setFeatures(eventType);
        }
    }

}
