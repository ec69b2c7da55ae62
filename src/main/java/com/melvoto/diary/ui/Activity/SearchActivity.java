package com.melvoto.diary.ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.Models.PageSummary;
import com.melvoto.diary.R;
import com.melvoto.diary.ui.Adapter.PageSummaryAdapter;

import java.util.Locale;

/**
 * The older home's search: the signed-in user's pages (Diary_Pages/&lt;user&gt;) whose title or
 * text holds every typed word, newest on top, in the home list's rows; a tap shows the page.
 */
public class SearchActivity extends BaseThemeActivity implements PageSummaryAdapter.OnPageClickListener {

    private static final String KEY_PUT_EXTRA = "key";

    private PageSummaryAdapter adapter;
    private int searchGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // pages come oldest first, as on the home
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PageSummaryAdapter(this);
        recyclerView.setAdapter(adapter);

        final EditText searchText = findViewById(R.id.search_text);
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search(searchText.getText().toString());
            return true;
        });
    }

    private void search(String text) {
        final String[] words = text.trim().toLowerCase(Locale.getDefault()).split("\\s+");
        final int generation = ++searchGeneration;
        adapter.clear();
        Query query = new FirebaseDiaryRepository().getReferenceDiaryPages();
        if (query == null || words[0].isEmpty()) return;
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (generation != searchGeneration) return;
                String previousKey = null;
                for (DataSnapshot child : snapshot.getChildren()) {
                    PageSummary page = child.getValue(PageSummary.class);
                    if (page != null && matches(page, words)) {
                        adapter.onChildAdded(page, child.getKey(), previousKey);
                        previousKey = child.getKey();
                    }
                }
                if (previousKey == null) {
                    Toast.makeText(SearchActivity.this, R.string.no_records_found, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(SearchActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private static boolean matches(PageSummary page, String[] words) {
        String text = ((page.getTitle() == null ? "" : page.getTitle()) + " "
                + (page.getData() == null ? "" : page.getData())).toLowerCase(Locale.getDefault());
        for (String word : words) {
            if (!text.contains(word)) return false;
        }
        return true;
    }

    @Override
    public void onPageClicked(String key) {
        Intent intent = new Intent(this, DiaryViewActivity.class);
        intent.putExtra(KEY_PUT_EXTRA, key);
        startActivity(intent);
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
