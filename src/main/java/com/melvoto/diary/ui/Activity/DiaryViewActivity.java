package com.melvoto.diary.ui.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.melvoto.diary.R;
import com.melvoto.diary.ui.Fragment.DiaryViewActivityFragment;

/**
 * Hosts {@link DiaryViewActivityFragment}, which shows the diary page named by the intent's "key"
 * extra (with edit, print and delete actions).
 */
public class DiaryViewActivity extends BaseThemeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_page);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new DiaryViewActivityFragment())
                    .commit();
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
}
