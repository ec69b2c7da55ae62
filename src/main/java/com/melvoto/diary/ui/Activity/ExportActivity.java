/*
 * Drives the export screen. A button click is gated by a permission flag that the local
 * ExportPresenter sets. With permission, the click either asks that presenter to gather data or,
 * once a file already exists, reopens the system save picker. Gathered rows and images are passed
 * to the injected Lastest presenter, and its exportSucess(File) callback stores the file and
 * launches ACTION_CREATE_DOCUMENT. onActivityResult copies the stored file into the chosen Uri and
 * reports the outcome through toasts and the progress dialog. onCreate must run before any click,
 * because it builds exportActivityPresenter and hands this activity to both presenters.
 */
package com.melvoto.diary.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;
import com.afollestad.materialdialogs.MaterialDialog;

import com.melvoto.diary.Model.AppPreferences;
import com.melvoto.diary.Model.Firebase.RemoteConfig;
import com.melvoto.diary.Presenter.ExportPresenter;
import com.melvoto.diary.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Export screen with two presenters. ExportPresenter handles permission, deep link and the button
 * state. The entries ExportPresenter (Lastest, injected) does the export work and reports back through
 * its ExportView.
 */
public class ExportActivity extends BaseThemeActivity
    implements ExportPresenter.ExportView,
        com.melvoto.diary
        .Lastest.Activity.ExportAcitivty.ExportPresenter.ExportView {

  @BindView(R.id.button)
  Button button;

  MaterialDialog progressDialog;
  ExportPresenter exportActivityPresenter;

  /**
   * Gate for the export button. permissionGranted and enableExportButton set it to true, and
   * permissionNotGranted sets it to false. It starts false, so the first click asks for write
   * permission until a presenter enables it.
   */
  boolean exportPermssion = false;
  AppPreferences sharedPreferences;
  @BindView(R.id.fileName)
  TextView file;
  @BindView(R.id.textView)
  TextView textView;
  RemoteConfig remoteConfig;
  /**
   * onResume replaces this with the intent's "DeepLink" extra, so it becomes null when that extra
   * is absent.
   */
  String deepLink = "";
  /**
   * Set to true in onResume once a DeepLink extra is seen; nothing here resets it.
   */
  boolean deepLinkFlag = false;
  String TAG = ExportActivity.class.getSimpleName();

  /**
   * Intent extra read in onCreate; an absent extra is passed to the presenter as false.
   */
  private String KEY_DOWNLOAD_PASSTHROUGH = "is_download_request_passthrough";

  /**
   * Resolved through Koin on the first getValue(), which happens in onCreate; every later
   * getValue() returns that same instance.
   */
  private Lazy<com.melvoto.diary.Lastest.Activity.ExportAcitivty.ExportPresenter>
      presenter =
      KoinJavaComponent.inject(
          com.melvoto.diary
              .Lastest.Activity.ExportAcitivty.ExportPresenter.class);

  /**
   * Three paths. Without permission, it shows a toast and requests permission again. With
   * permission and no file yet, the local presenter gathers data, which later arrives in
   * export(data, images). With permission and a file already produced, it reopens the picker for
   * the same file without rebuilding it.
   */
  @OnClick(R.id.button)
  void export() {
    if (exportPermssion) {
      if (outputFile == null) {
        exportActivityPresenter.exportData(ExportActivity.this);
      } else {
        createFile(Uri.EMPTY);
      }
    } else {
      permissionNotGranted();
      exportActivityPresenter.askWritePermission();
    }
  }

  /**
   * Callback from the local presenter with the gathered rows and image files, forwarded unchanged
   * to the injected presenter.
   */
  @Override
  public void export(ArrayList<String[]> data, ArrayList<File> images) {
    presenter.getValue().export(data, images);
  }

  @Override
  public void exportDataMigration_1() {
    presenter.getValue().export();
  }

  @Override
  public void permissionGranted() {
    exportPermssion = true;
  }

  @Override
  public void permissionNotGranted() {
    exportPermssion = false;
    // Shown on every click made without permission, just before the presenter requests it again.
    showToast(getString(R.string.write_premission_required_export_entries));
  }

  /**
   * onActivityResult also calls this with an empty name after the copy, so the text then ends in
   * the message followed by a single space.
   */
  @Override
  public void exportSucess(String fileName) {
    showToast(getString(R.string.export_sucess_file) + " " + fileName);
    file.setVisibility(View.VISIBLE);
    file.setText(getString(R.string.file_successfully_generated) + " " + fileName);
    removeProgress();
  }

  @Override
  public void exportFailed(String errrorMessage) {
    showToast(getString(R.string.export_failed) + " " + errrorMessage);
    removeProgress();
  }

  /**
   * Indeterminate and not cancelable, so it stays on screen until exportSucess(String) or
   * exportFailed runs removeProgress.
   */
  @Override
  public void showProgress() {
    progressDialog =
        new MaterialDialog.Builder(this)
            .title(R.string.export)
            .content(R.string.please_wait)
            .progress(true, 0)
            .cancelable(false)
            .show();
  }

  public void removeProgress() {
    // Covers a call made before showProgress ever created a dialog.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void removeExportButton() {
    textView.setText("");
    // GONE also frees the button's space in the layout, unlike the INVISIBLE used for the file
    // label.
    button.setVisibility(View.GONE);
  }

  @Override
  public void premiumUser() {}

  @Override
  public void invalidLink() {
    Toast.makeText(
            this,
            R.string.link_invalid_or_expired,
            Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public void disableButton() {
    // Only recolors the button; exportPermssion and clickability are untouched, so clicks still
    // reach export().
    button.setBackgroundColor(getResources().getColor(R.color.dialog_subtext_text_color));
  }

  @Override
  public void enableExportButton() {
    // Restores both the permission flag and the primary color in one step.
    exportPermssion = true;
    button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
  }

  private void showToast(String toastMessage) {
    Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
  }

  private void logException(Exception e) {
    FirebaseCrashlytics.getInstance().recordException(e);
  }

  /**
   * Keeps the file so that later clicks and onActivityResult can reuse it, then opens the save
   * picker immediately.
   */
  @Override
  public void exportSucess(File outputFile) {
    this.outputFile = outputFile;
    createFile(Uri.EMPTY);
  }

  /**
   * Null until the injected presenter reports a file; once set, export() skips data gathering.
   */
  private File outputFile = null;
  /**
   * Request code matched in onActivityResult to recognise the picker's answer.
   */
  int CREATE_FILE = 1;

  /**
   * Opens the system create-document picker for a zip named "Daybook.zip". CATEGORY_OPENABLE makes
   * the returned Uri writable through openOutputStream in copy.
   */
  private void createFile(Uri pickerInitialUri) {
    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("application/zip");
    intent.putExtra(Intent.EXTRA_TITLE, "Daybook.zip");
    startActivityForResult(intent, CREATE_FILE);
  }

  /**
   * Every result ends one of two ways. A successful copy reports exportSucess(""). A throwing
   * copy, a cancelled picker, a non-CREATE_FILE code or a null outputFile each build an exception,
   * which is logged to Crashlytics and reported through exportFailed.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
    super.onActivityResult(requestCode, resultCode, resultData);

    Exception exception = null;
    if (outputFile != null) {
      if (requestCode == CREATE_FILE && resultCode == Activity.RESULT_OK) {

        try {
          // A null resultData throws here, inside the try, so it takes the failure path.
          Uri uri = resultData.getData();
          copy(outputFile, uri);
          exportSucess("");
        } catch (Exception e) {
          exception = e;
        }
      } else {
        exception = new Exception("Export Went Wrong : result code " + resultCode);
      }
    } else {
      exception = new Exception("Export Went Wrong : outputFile is null");
    }

    if (exception != null) {
      logException(exception);
      exportFailed("Export went wrong");
    }
  }

  /**
   * Streams the file in 1024-byte chunks until read returns -1; try-with-resources closes both
   * streams even when a write throws. For example, a 2500-byte file is written as 1024, 1024 and
   * 452 bytes.
   */
  private void copy(File source, Uri destination) throws IOException {
    try (InputStream in = new FileInputStream(source);
        OutputStream out = getContentResolver().openOutputStream(destination)) {
      byte[] buf = new byte[1024];
      int len;
      while ((len = in.read(buf)) > 0) {
        out.write(buf, 0, len);
      }
    }
  }

  /**
   * ButterKnife.bind must precede every use of button, file and textView. The button starts grey
   * until the presenter enables it, and the download passthrough extra is forwarded last.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_export);
    ButterKnife.bind(this);
    Toolbar toolbar = findViewById(R.id.toolbar);

    setSupportActionBar(toolbar);
    setupActionBar();

    presenter.getValue().setParameters(this, this);

    remoteConfig = new RemoteConfig();
    sharedPreferences = new AppPreferences(this);
    sharedPreferences.setExportScreen(true);

    textView.setText(R.string.click_below_download_backup_entries_locally);

    button.setBackgroundColor(getResources().getColor(R.color.dialog_subtext_text_color));
    exportActivityPresenter = new ExportPresenter(this, this);
    file.setVisibility(View.INVISIBLE);
    exportActivityPresenter.setDownload_pass_through(
        getIntent().getBooleanExtra(KEY_DOWNLOAD_PASSTHROUGH, false));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.getValue().onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      // The up arrow finishes this activity rather than navigating to a parent.
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    exportActivityPresenter.onPause();
  }

  /**
   * The DeepLink extra is read on every resume. When it is present, the button is greyed and the
   * flag set. The value, null included, reaches the presenter before its onResume runs.
   */
  @Override
  protected void onResume() {
    super.onResume();

    if (getIntent() != null) {
      deepLink = getIntent().getStringExtra("DeepLink");

      if (deepLink != null) {
        deepLinkFlag = true;
        disableButton();
      }

      exportActivityPresenter.setDeepink(deepLink);
    }

    exportActivityPresenter.onResume();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /** Sets up the support action bar. */
  private void setupActionBar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }
  }
}
