/*
 * Lists every shlok whose id is stored with the value true in the "favorite" preferences, found by
 * scanning all chapters parsed from chapters.json with Gson. Each row gets a subtitle made of the
 * translation, chapter id and chapter name, kept in a list parallel to shloks. A long press opens
 * a contextual action mode in which taps toggle rows in selectedShloks. Its delete item builds a
 * confirmation dialog whose buttons carry action 1, and onPositiveClick(1) removes the selected
 * shloks from both lists and from the preferences. The background theme comes from the saved or
 * passed choice, as in the pager screen.
 */
package com.bellario.hindibhagavadgita.Activities;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FavShlokAdapter;
import app.gita.core.helper.DialogHelper;
import app.gita.core.helper.DialogThread;
import app.gita.core.helper.NegativeButtonListener;
import app.gita.core.helper.NeutralButtonListener;
import app.gita.core.helper.PositiveButtonListener;
import app.gita.core.helper.RecyclerTouchListener;
import app.model.Chapter;
import app.model.ChapterList;
import app.model.Shlok;

import com.google.gson.Gson;

import com.bellario.hindibhagavadgita.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Fav_shlok_Activity extends AppCompatActivity implements DialogHelper.Callback {
    public List<String> subtitles = new ArrayList<>();
    public List<Shlok> shloks = new ArrayList<>();
    public ArrayList<Shlok> selectedShloks = new ArrayList<>();
    public SharedPreferences settingsPrefs;
    public SharedPreferences favoritePrefs;
    public Map<String, ?> favoriteMap;
    public ChapterList chapterData;
    public boolean selectionMode = false;
    public ActionMode actionMode;
    public Menu actionMenu;
    public DialogHelper dialogHelper;
    public int defaultChoice, choice, intentChoice;
    /**
     * Drives the contextual action bar. Its delete item opens the dialog, and its teardown clears
     * every selection.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.delete, menu);
            // Kept so the action menu stays reachable after creation.
            actionMenu = menu;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu needs no changes on later refreshes.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_delete:
                    // Confirmation dialog for deleting the selected shloks
                    AlertDialog.Builder builder = new AlertDialog.Builder(dialogHelper.context, R.style.AppCompatAlertdia);
                    if (!TextUtils.isEmpty("श्लोक मिटायें ")) {
                        builder.setTitle("श्लोक मिटायें ");
                    }
                    if (!TextUtils.isEmpty("क्या आप श्लोक हटाना चाहते हैं ?")) {
                        builder.setMessage("क्या आप श्लोक हटाना चाहते हैं ?");
                    }
                    if (!TextUtils.isEmpty("मिटायें")) {
                        builder.setPositiveButton("मिटायें", new PositiveButtonListener(dialogHelper, 1));
                    }
                    if (!TextUtils.isEmpty("")) {
                        builder.setNeutralButton("", new NeutralButtonListener(dialogHelper, 1));
                    }
                    if (!TextUtils.isEmpty("कैंसल")) {
                        builder.setNegativeButton("कैंसल", new NegativeButtonListener(dialogHelper, 1));
                    } else {
                        try {
                            new DialogThread(dialogHelper, builder).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A non-cancelable dialog can only be closed through one of its buttons.
                    builder.setCancelable(false);
                    // The built dialog is stored on the helper, which its button listeners are
                    // constructed with.
                    dialogHelper.dialog = builder.create();
                    dialogHelper.dialog.show();
                    return true;
                
                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs whether the mode is closed by the user or by finish(). A fresh empty selection
            // list is handed to the adapter so no row stays highlighted.
            actionMode = null;
            selectionMode = false;
            selectedShloks = new ArrayList<>();
            adapter.selectedShloks = selectedShloks;
            adapter.shloks = shloks;
            adapter.notifyDataSetChanged();
        }
    };
    public RecyclerView recyclerView;
    public TextView emptyView;
    public FavShlokAdapter adapter;
    public RelativeLayout rootLayout;

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow simply closes this screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav_shlok_list);

        dialogHelper = new DialogHelper(this);

        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.no_fav_shloks);
        rootLayout = findViewById(R.id.relate);

        getSupportActionBar().setTitle("फेवरेट श्लोक");

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "NotoSansB.ttf");

        settingsPrefs = getApplicationContext().getSharedPreferences("my_pref", MODE_PRIVATE);
        defaultChoice = settingsPrefs.getInt("CHOICES", 1);
        choice = defaultChoice;

        // A theme passed with the intent overrides the saved one; 5 means none was passed
        intentChoice = getIntent().getIntExtra("choice", 5);
        choice = intentChoice == 5 ? defaultChoice : intentChoice;

        if (choice == 0) {
            rootLayout.setBackgroundResource(R.drawable.eight);
        } else if (choice == 1) {
            rootLayout.setBackgroundResource(R.drawable.nine);
        } else if (choice == 2) {
            rootLayout.setBackgroundResource(R.drawable.one);
        } else if (choice == 3) {
            emptyView.setTextColor(Color.WHITE);
            rootLayout.setBackgroundResource(R.drawable.four);
        } else if (choice == 4) {
            rootLayout.setBackgroundResource(R.drawable.threety);
        } else if (choice == 5) {
            rootLayout.setBackgroundResource(R.drawable.ten);
        }

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        favoritePrefs = getApplicationContext().getSharedPreferences("favorite", MODE_PRIVATE);

        Context context = getApplicationContext();
        String file_content = null;
        try {
            // The whole asset is read into one buffer sized by available() and decoded as UTF-8.
            InputStream is = context.getAssets().open("chapters.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            file_content = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        Gson gson = new Gson();
        // If reading failed, file_content stays null and Gson returns null, which the null check
        // below turns into an empty list.
        chapterData = gson.fromJson(file_content, ChapterList.class);

        // Collect every shlok whose id is stored as a favorite
        favoriteMap = favoritePrefs.getAll();
        // Each stored favorite is matched against every shlok in every chapter, so list order
        // follows the preference map's iteration order, not chapter order.
        for (Map.Entry<String, ?> favorite : favoriteMap.entrySet()) {
            if (chapterData != null) {
                for (Chapter chapter : chapterData.chapters) {
                    for (Shlok shlok : chapter.shloks) {
                        // Only entries whose value is Boolean true count; false or non-boolean
                        // values are skipped.
                        if (shlok.shlokId.equals(favorite.getKey()) && favorite.getValue().equals(true)) {
                            shloks.add(shlok);
                            subtitles.add(shlok.translation + " / अध्याय: " + chapter.id + " : " + chapter.name);
                        }
                    }
                }
            }
        }

        if (shloks.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setTypeface(custom_font);
        }

        // The adapter receives these same list objects, so later removals show up after
        // notifyDataSetChanged.
        adapter = new FavShlokAdapter(shloks, subtitles, getApplicationContext(), selectedShloks, choice);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // While rows are being selected, a tap adds or removes the row.
                if (selectionMode) {
                    toggleSelection(position);
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                // A long press starts the selection mode and selects the row.
                if (!selectionMode) {
                    selectionMode = true;
                    // The mode is started only once; later long presses just toggle another row.
                    actionMode = startActionMode(actionModeCallback);
                }
                toggleSelection(position);
            }
        }));
    }

    /**
     * Does nothing unless an action mode is open, so plain taps outside selection mode never reach
     * this method.
     */
    private void toggleSelection(int position) {
        if (actionMode != null) {

            // Membership is tested with equals on Shlok, so a second tap on a row removes it
            // again.
            if (selectedShloks.contains(shloks.get(position))) {
                selectedShloks.remove(shloks.get(position));
            } else {
                selectedShloks.add(shloks.get(position));
            }

            if (selectedShloks.size() > 0) {
                // The action bar title shows the selection count, e.g. "3" after three rows are
                // picked.
                actionMode.setTitle("" + selectedShloks.size());
            } else {
                actionMode.setTitle("");
                // An empty selection closes the mode, and onDestroyActionMode then resets the
                // selection state.
                actionMode.finish();
            }
            refreshAdapter();
        }
    }

    @Override
    public void onNegativeClick(int action) {
    }

    @Override
    public void onNeutralClick(int action) {
    }

    // Action 1 deletes the selected shloks, action 2 appends a placeholder entry
    @Override
    public void onPositiveClick(int action) {
        if (action == 1) {
            if (selectedShloks.size() > 0) {
                int i;

                // Each subtitle index is looked up before its shlok is removed, keeping the two
                // lists aligned; e.g. with [A,B,C] and B selected, subtitle 1 goes, then B.
                for (i = 0; i < selectedShloks.size(); i++) {
                    subtitles.remove(shloks.indexOf(selectedShloks.get(i)));
                    shloks.remove(selectedShloks.get(i));
                }
                for (i = 0; i < selectedShloks.size(); i++) {
                    Shlok shlok = selectedShloks.get(i);
                    // The flag is cleared on the shlok, then its preference key is deleted with a
                    // synchronous commit, so the shlok is no longer loaded as a favorite.
                    shlok.setFavorite(shlok.shlokId, false);
                    favoritePrefs.edit().remove(shlok.shlokId).commit();
                }
                adapter.notifyDataSetChanged();

                if (actionMode != null) {
                    // Finishing the mode triggers onDestroyActionMode, which empties the selection
                    // after the delete.
                    actionMode.finish();
                }
                Toast.makeText(getApplicationContext(), "मिटा दिये", Toast.LENGTH_SHORT).show();
            }
        } else if (action == 2) {
            if (actionMode != null) {
                actionMode.finish();
            }

            Shlok shlok = new Shlok(
                    "Name" + shloks.size(),
                    "Designation" + shloks.size(),
                    "ID " + shloks.size()
            );
            shloks.add(shlok);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reassigns the current lists to the adapter before notifying it, since selectedShloks may
     * have been replaced elsewhere.
     */
    public final void refreshAdapter() {
        adapter.selectedShloks = selectedShloks;
        adapter.shloks = shloks;
        adapter.notifyDataSetChanged();
    }
}
