/*
 * Shows one diary page read-only, with content supplied by a DiaryPresenter through the DiaryView
 * callbacks, and offers edit, print and delete from the options menu. onCreate reads the page key
 * from the host activity's intent and builds the presenter with it. onCreateView binds the views,
 * onViewCreated asks the presenter for the typeface and the page, and onStart and onStop subscribe
 * and unsubscribe it. The presenter then pushes text, title, date, time, images and typefaces back
 * through the callback methods. The print dialog keeps the chosen font and size in one-element
 * arrays that its listeners share, and it previews that choice in a WebView.
 */
package com.melvoto.diary.ui.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvoto.diary.Model.AppAnalytics;
import com.melvoto.diary.Presenter.DiaryPresenter;
import com.melvoto.diary.R;
import com.melvoto.diary.ui.Activity.DiaryViewActivity;
import com.melvoto.diary.ui.Activity.DiaryWriteActivity;
import com.melvoto.diary.ui.Adapter.FontSpinnerAdapter;
import com.daimajia.slider.library.SliderLayout;

import java.util.ArrayList;

import rating.TwoStageRate;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class DiaryViewActivityFragment extends Fragment implements DiaryPresenter.DiaryView {

  /**
   * Intent extra names; the edit action reuses KEY_PUT_EXTRA so DiaryWriteActivity receives the
   * same page key this screen was opened with.
   */
  private static final String KEY_PUT_EXTRA = "key";
  private static final String Diary_STATUS = "status";
  private static final String DiaryState_EDIT = "edit";
  @BindView(R.id.textView)
  TextView textView;
  @BindView(R.id.day)
  TextView day;
  @BindView(R.id.dayOfWeek)
  TextView dayOfWeek;
  @BindView(R.id.monthYear)
  TextView monthYear;
  @BindView(R.id.time)
  TextView time;
  @BindView(R.id.slider)
  SliderLayout sliderShow;
  @BindView(R.id.imageConstraint)
  ConstraintLayout sliderConstraint;
  @BindView(R.id.title)
  TextView title;
  /**
   * Created in onCreate, so every later lifecycle method and callback expects it to exist.
   */
  DiaryPresenter diaryViewPresenter;
  String TAG = DiaryViewActivityFragment.class.getSimpleName();
  private String key;
  private Intent intent;
  MaterialDialog materialDialogSelectFont;
  private AppAnalytics appAnalytics;
  /**
   * Set to true on both paths that finish the activity: a confirmed delete and finishActivity.
   */
  boolean delete = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    intent = getActivity().getIntent();
    // If the extra is absent, key is null and is handed to the presenter unchanged.
    key = intent.getStringExtra(KEY_PUT_EXTRA);
    diaryViewPresenter = new DiaryPresenter(this, getActivity(), key);
    appAnalytics = new AppAnalytics(getActivity());
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_diary_view, menu);
    super.onCreateOptionsMenu(menu, inflater);
    menu.findItem(R.id.print);
  }

  /**
   * Opens a dialog with a font spinner, a size seek bar and a live WebView preview; only the Print
   * button sends the current font and size to the presenter.
   */
  public void initiatePrinting() {
    appAnalytics.trackPrint("Button");

    // One-element arrays let the anonymous listeners below update the choice; the Print callback
    // reads whatever values they hold when it is tapped.
    final String [] font = {"Roboto-Regular"};
    final int[] fontSize = {16};

    materialDialogSelectFont =
        new MaterialDialog.Builder(getActivity())
            .customView(R.layout.my_custom_view_print, true)
            .positiveColorAttr(R.attr.colorPrimary)
            .positiveText(R.string.print)
            .negativeText(R.string.cancel)
            .onPositive(
                new MaterialDialog.SingleButtonCallback() {
                  @Override
                  public void onClick(MaterialDialog dialog, DialogAction which) {
                    appAnalytics.trackPrint("Print");
                    appAnalytics.trackPrintCustom(font[0], fontSize[0]);
                    diaryViewPresenter.printDocument(font[0], fontSize[0]);
                  }
                })
            .onNegative(
                new MaterialDialog.SingleButtonCallback() {
                  @Override
                  public void onClick(MaterialDialog dialog, DialogAction which) {
                    appAnalytics.trackPrint("Dismiss");
                  }
                })
            .show();
    // The custom view exists only after show(), so the dialog's widgets are looked up after it is
    // built.
    View addressDialogLayout = materialDialogSelectFont.getCustomView();
    final WebView webView = (WebView) addressDialogLayout.findViewById(R.id.webview);
    Spinner spinner = (Spinner) addressDialogLayout.findViewById(R.id.spinner);
    SeekBar seekBar = (SeekBar) addressDialogLayout.findViewById(R.id.seekBar);

    final FontSpinnerAdapter customSpinnerAdapter = new FontSpinnerAdapter(getActivity());
    spinner.setAdapter(customSpinnerAdapter);
    // The spinner starts at the adapter's own position, and font[0] is set from it so that
    // printing without touching the spinner uses that font.
    int position = customSpinnerAdapter.getPosition();
    spinner.setSelection(position);
    font[0] = customSpinnerAdapter.getFont(position);

    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        font[0] = customSpinnerAdapter.getFont(position);
        setWebViewReload(webView, diaryViewPresenter.getDemoTextHtml(font[0], fontSize[0]));
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });

      seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
              // The size is offset by 8: progress 0 gives 8, and progress 8 gives 16, the starting
              // default.
              fontSize[0] = progress + 8;
              setWebViewReload(webView, diaryViewPresenter.getDemoTextHtml(font[0], fontSize[0]));
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {

          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {

          }
      });

      // Returning false from shouldOverrideUrlLoading keeps link loads inside this preview
      // WebView.
      webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
      }

      @Override
      public void onPageFinished(WebView view, String url) {

      }
    });
    // The first preview uses size 16 to match fontSize's initial value.
    setWebViewReload(webView, diaryViewPresenter.getDemoTextHtml(customSpinnerAdapter.getFont(position), 16));

  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_diary_view, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaches the presenter's page listener together with the view.
    diaryViewPresenter.removePageListener();
  }

  @Override
  public void onDisplayData(String data) {
    textView.setText(data);
  }

  @Override
  public void onDisplayImages(ArrayList<Object> images) {
    diaryViewPresenter.addImagesToSlider(getActivity(), images, sliderShow, sliderConstraint);
  }

  @Override
  public void onDisplayTitle(String data) {
    title.setVisibility(View.VISIBLE);
    title.setText(data);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Any exception from the rating counter is swallowed, so the menu action runs either way.
    try {
      TwoStageRate.with(getActivity()).incrementEvent();
    } catch (Exception e) {
    }

    if (id == R.id.edit) {
      Intent intent = new Intent(getActivity(), DiaryWriteActivity.class);
      // Opens the write screen in edit mode for the same page key.
      intent.putExtra(Diary_STATUS, DiaryState_EDIT);
      intent.putExtra(KEY_PUT_EXTRA, key);
      startActivity(intent);
      return true;
    } else if (id == R.id.print) {
      initiatePrinting();
      return true;
    } else if (id == R.id.delete) {
      // Deletion happens only on the positive button; the page is deleted and then the activity is
      // finished.
      new MaterialDialog.Builder(getActivity())
          .content(R.string.deleteText)
          .positiveColor(Color.RED)
          .onPositive(
              new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                  delete = true;
                  diaryViewPresenter.deleteThisPage();
                  getActivity().finish();
                }
              })
          .positiveText(R.string.delete)
          .negativeText(R.string.cancel)
          .show();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    diaryViewPresenter.onPause();
    // The print dialog is dismissed on pause; the field is null until printing is first started.
    if (materialDialogSelectFont != null) {
      materialDialogSelectFont.dismiss();
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onRemoveTitle() {
    title.setVisibility(View.GONE);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    diaryViewPresenter.subscribe();
  }

  @Override
  public void onStop() {
      // Auto-cycling of the image slider is stopped while the screen is not visible; the null
      // check covers a slider that was never bound.
      if (sliderShow != null) {
          sliderShow.stopAutoCycle();
      }
    TwoStageRate.with(null);
    super.onStop();
    // Pairs with subscribe in onStart, so the presenter only pushes updates between start and
    // stop.
    diaryViewPresenter.unSubscribe();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Both calls only start loading; the results arrive later through the DiaryView callbacks.
    diaryViewPresenter.getTypeface(getActivity());
    diaryViewPresenter.getPage();
  }

  @Override
  public void printing() {
    // The presenter calls this when printing starts; it forwards to the host activity's background
    // hook.
    onAppMayGoesToBackground();
  }

  @Override
  public void setDate(String weekday, String monthAndYear, String dayNumber) {
    day.setText(dayNumber);
    monthYear.setText(monthAndYear);
    dayOfWeek.setText(weekday);
  }

  public void setPremium() {
    diaryViewPresenter.setPremium();
  }

  @Override
  public void setTime(String text) {
    time.setText(text);
  }

  public void setTypeface(TextView tv, Typeface tf, int size) {
    tv.setTypeface(tf);
    // Size is applied in scaled pixels, so the user's system font scale also affects it.
    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
  }

  @Override
  public void setTypefaceContentField(Typeface tf, int size) {
    setTypeface(textView, tf, size);
  }

  @Override
  public void setTypefaceandSizeTitleField(Typeface tf, int size, float opacity) {
    setTypeface(title, tf, size);
    // opacity is passed straight to setAlpha, where 0 is fully transparent and 1 is opaque.
    title.setAlpha(opacity);
  }

  void setWebViewReload(WebView webView, String text) {
    // The HTML is loaded with no base URL, so the preview has no origin to resolve relative links
    // against.
    webView.loadDataWithBaseURL(null, text, "text/HTML", "UTF-8", null);
  }

  public void onAppMayGoesToBackground() {

    FragmentActivity activity = getActivity();
    // Does nothing if the host is any activity other than DiaryViewActivity.
    if (activity instanceof DiaryViewActivity) {
      ((DiaryViewActivity) activity).onAppMayGoesToBackground();
    }
  }

  @Override
  public void finishActivity() {
    // Guards against a callback that arrives after the fragment has detached, when getActivity
    // returns null.
    if (getActivity() != null) {
      delete = true;
      getActivity().finish();
    }
  }
}
