package com.melvoto.diary.ui.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.melvoto.diary.R;
import com.melvoto.diary.ui.Fragment.DairyWriteActivityFragment;

/**
 * Hosts {@link DairyWriteActivityFragment}, which writes a new entry or edits an existing one from
 * the launching intent's extras ("status", "key", date extras). The toolbar's up button turns into
 * a done button once the entry has content; leaving hands the fragment's result to the caller.
 */
public class DiaryWriteActivity extends BaseThemeActivity
        implements DairyWriteActivityFragment.ActivityCallback,
        DairyWriteActivityFragment.SaveInstanceListener {

    private static final String Diary_STATUS = "status";
    private static final String KEY_PUT_EXTRA = "key";

    private DairyWriteActivityFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_page);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null) {
            fragment = new DairyWriteActivityFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        } else {
            fragment = (DairyWriteActivityFragment)
                    getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    @Override
    public void premiumUser() {
        // Nothing on this screen changes for premium users.
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        if (fragment != null) {
            fragment.onFinish();
        }
        super.finish();
    }

    @Override
    public void showSaveButton() {
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_done);
    }

    @Override
    public void showBackButton() {
        getSupportActionBar().setHomeAsUpIndicator(null);
    }

    @Override
    public void titleChanged(boolean titleShowing) {
        invalidateOptionsMenu();
    }

    @Override
    public void saveInstance(String pageId, String status) {
        // A recreated fragment reads these extras, so it keeps editing the same entry.
        getIntent().putExtra(KEY_PUT_EXTRA, pageId);
        getIntent().putExtra(Diary_STATUS, status);
    }
}
