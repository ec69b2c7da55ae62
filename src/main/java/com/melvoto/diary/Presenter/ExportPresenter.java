package com.melvoto.diary.Presenter;

import android.app.Activity;

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceDatabase;
import com.melvoto.diary.Model.DiaryExporter;
import com.melvoto.diary.Model.Others.PermissionRequester;

import java.io.File;
import java.util.ArrayList;

/**
 * Export screen logic: the storage permission, the one-time download link (a link opened from the
 * download e-mail must still be valid, and is used up by the export), and which exporter runs -
 * the Realtime Database one (DiaryExporter) or, for Firestore users, the screen's entries exporter.
 */
public class ExportPresenter implements DiaryExporter.ExportListener, DiaryExporter.ValidityDeepLinkListener {

    public interface ExportView {
        void export(ArrayList<String[]> data, ArrayList<File> images);

        void exportDataMigration_1();

        void permissionGranted();

        void permissionNotGranted();

        void exportSucess(String fileName);

        void exportFailed(String errrorMessage);

        void showProgress();

        void removeExportButton();

        void invalidLink();

        void disableButton();

        void enableExportButton();
    }

    private final ExportView view;
    private final Activity activity;
    private final DiaryExporter diaryExporter;
    private boolean downloadPassThrough = false;
    private String deepLink;

    public ExportPresenter(ExportView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        this.diaryExporter = new DiaryExporter(activity, this);
        diaryExporter.setOnValidityDeepLinkListener(this);
    }

    public void setDownload_pass_through(boolean downloadPassThrough) {
        this.downloadPassThrough = downloadPassThrough;
    }

    public void setDeepink(String deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * A download link is checked first (the button stays disabled until it is found valid); without
     * one, or in pass-through mode, the export can start at once.
     */
    public void onResume() {
        if (deepLink != null && !downloadPassThrough) {
            diaryExporter.checkValidityOfLink(deepLink);
        } else {
            view.enableExportButton();
        }
    }

    public void onPause() {
        diaryExporter.removeValidityOfLinkListener();
        diaryExporter.onStop();
    }

    public void askWritePermission() {
        PermissionRequester permissionRequester = new PermissionRequester(activity);
        permissionRequester.setOnStatusListener(new PermissionRequester.PermissionStatusListener() {
            @Override
            public void permissionGranted() {
                view.permissionGranted();
            }

            @Override
            public void permissionDenied() {
                view.permissionNotGranted();
            }
        });
        permissionRequester.showExternalStoragePermissionImages();
    }

    public void exportData(Activity activity) {
        view.showProgress();
        if (new SharedPreferenceDatabase(activity).isFirestore()) {
            // The Firestore export runs in the entries exporter; the link is used up here as well.
            if (deepLink != null && !downloadPassThrough) {
                diaryExporter.invalidateLink();
            }
            view.exportDataMigration_1();
        } else {
            diaryExporter.getData();
        }
    }

    @Override
    public void export(ArrayList<String[]> data, ArrayList<File> files) {
        // A download link works once: it is used up as soon as its data is exported.
        if (deepLink != null && !downloadPassThrough) {
            diaryExporter.invalidateLink();
        }
        view.export(data, files);
    }

    @Override
    public void onFailed(String msg) {
        view.exportFailed(msg);
    }

    @Override
    public void onSucessLocal(String localDeepLink) {
        view.exportSucess(localDeepLink);
    }

    @Override
    public void linkIsValid() {
        view.enableExportButton();
    }

    @Override
    public void linkIsInvalid() {
        view.invalidLink();
        view.removeExportButton();
    }
}
