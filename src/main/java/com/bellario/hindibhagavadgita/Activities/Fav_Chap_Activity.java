/*
 * Lists, in a horizontal carousel with scaled items, the chapters whose ids are stored as true in
 * the intro preferences file, and shows the centred chapter's number and name with a star.
 * onCreate applies the theme, parses chapters.json, collects the matching chapters into
 * favoriteChapters and hands that list to an InfiniteScrollAdapter. Scrolling updates the text and
 * star through onCurrentItemChanged. Clicking the star inverts the stored flag, and a chapter
 * found to be no longer a favorite has its key removed and is dropped from the list. A second
 * click handler opens ChapterActivity for the centred chapter.
 */
package com.bellario.hindibhagavadgita.Activities;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import app.AppConfig;
import app.adapter.IntroAdapter;
import app.model.Chapter;
import app.model.ChapterList;

import com.bellario.hindibhagavadgita.MainApplication;
import com.bellario.hindibhagavadgita.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Fav_Chap_Activity extends AppCompatActivity implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>, View.OnClickListener {

    public SharedPreferences prefs;
    public Toolbar toolbar;
    public TextView titleView;
    public TextView descriptionView;
    public ImageView starButton;
    public int themeChoice;
    public int intentChoice;

    /**
     * Backs the carousel adapter; removing a chapter here and notifying the adapter takes it off
     * the screen.
     */
    public List<Chapter> favoriteChapters = new ArrayList<>();
    public  int theme;
    /**
     * A Chapter instance used only for isFavorite lookups and its favoritePrefs editor, never as a
     * displayed chapter.
     */
    public Chapter favoriteStore;
    public DiscreteScrollView picker;
    public InfiniteScrollAdapter adapter;
    /**
     * Index in favoriteChapters of the centred item, updated on each item change.
     */
    public int selectedIndex;

    public LinearLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav_list);

        toolbar = findViewById(R.id.tool_barfav);


        setSupportActionBar(toolbar);

        titleView = findViewById(R.id.item_name);
        descriptionView = findViewById(R.id.item_price);
        starButton = findViewById(R.id.item_btn_rate);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "NotoSansB.ttf");
        titleView.setTypeface(typeface);
        descriptionView.setTypeface(typeface);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("फेवरेट अध्याय");

        rootLayout = findViewById(R.id.linear);

        prefs = getSharedPreferences("my_pref", MODE_PRIVATE);
        themeChoice = prefs.getInt("CHOICES", 1);

        theme = themeChoice;
        // Same theme rule as ChapterActivity: CHOICES defaults to 1, and a choice extra other than
        // 5 overrides it.
        intentChoice = getIntent().getIntExtra("choice", 5);

        if (intentChoice != 5) {
            theme = intentChoice;
        }

        // Only theme 3 also turns both text views white; indexes outside 0 to 5 keep the layout's
        // background.
        if (theme == 0) {
            rootLayout.setBackgroundResource(R.drawable.eight);
        } else if (theme == 1) {
            rootLayout.setBackgroundResource(R.drawable.nine);
        } else if (theme == 2) {
            rootLayout.setBackgroundResource(R.drawable.one);

        } else if (theme == 3) {
            descriptionView.setTextColor(Color.parseColor("#ffffff"));
            titleView.setTextColor(Color.parseColor("#ffffff"));

            rootLayout.setBackgroundResource(R.drawable.four);

        } else if (theme == 4) {

            rootLayout.setBackgroundResource(R.drawable.threety);
        } else if (theme == 5) {

            rootLayout.setBackgroundResource(R.drawable.ten);
        }



        this.favoriteStore = new Chapter();
        // The intro file maps chapter id strings to Boolean favorite flags, which are matched
        // against the parsed chapters below.
        SharedPreferences favoritePrefs = getApplicationContext().getSharedPreferences("intro", MODE_PRIVATE);

        //------------JSON reader------------------//

        Context context = getApplicationContext();
        String json = null;
        try {
            AssetManager am = context.getAssets();
            InputStream inputStream = am.open("chapters.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            ex.printStackTrace();

        }
        Gson gson = new Gson();
        ChapterList chapterList = gson.fromJson(json, ChapterList.class);

        // A chapter is added only when its id equals the entry key parsed as an int and the entry
        // value equals Boolean true, so false entries are skipped. The list follows the iteration
        // order of the map that getAll returns, and the text views end up showing the last match.
        for (Map.Entry<String, ?> favorite : favoritePrefs.getAll().entrySet()) {

            if (chapterList != null) {
                for (Chapter chapter : chapterList.chapters) {
                    if (chapter.id == Integer.parseInt(favorite.getKey()) && favorite.getValue().equals(true)) {


                        favoriteChapters.add(chapter);

                        descriptionView.setText(chapter.name);
                        titleView.setText(chapter.id.toString());

                        updateFavorite(chapter);
                    }

                }
            }
        }

        // With no favorites, a placeholder message replaces the text and the star is hidden.
        if (favoriteChapters.isEmpty()) {
            descriptionView.setText("अभी तक कोई फेवरेट अध्याय नहीं");
            starButton.setVisibility(View.GONE);

        }


        picker = findViewById(R.id.picker);
        picker.setOrientation(DSVOrientation.HORIZONTAL);
        picker.addOnItemChangedListener(this);
        // Picker positions are passed through adapter.getRealPosition before indexing favoriteChapters, here and
        // in the click handlers.
        adapter = new InfiniteScrollAdapter<>(new IntroAdapter(favoriteChapters));
        picker.setAdapter(adapter);

        // The item transition time comes from default preferences under AppConfig's key and is 150
        // ms when unset; MainApplication.instance must already have been set by the application's
        // onCreate.
        picker.setItemTransitionTimeMillis(PreferenceManager.getDefaultSharedPreferences(MainApplication.instance).getInt(AppConfig.instance.transitionTimeKey, 150));
        ScaleTransformer transformer = new ScaleTransformer.Builder().setMinScale(0.8f).build();
        picker.setItemTransformer(transformer);
    }

    /**
     * A favorite chapter gets the filled star in the rated colour. Otherwise its key is deleted
     * from the intro file with a synchronous commit, the outline star is shown, the chapter is
     * removed from favoriteChapters and the adapter is told to refresh.
     */
    public final void updateFavorite(Chapter chapter) {
        if (favoriteStore.isFavorite(chapter.id)) {


            starButton.setImageResource(R.drawable.ic_star_black_24dp);
            starButton.setColorFilter(ContextCompat.getColor(this, R.color.shopRatedStar));

        } else {
            getSharedPreferences("intro", MODE_PRIVATE).edit().remove(chapter.id.toString()).commit();
            starButton.setImageResource(R.drawable.ic_star_border_black_24dp);
            starButton.setColorFilter(ContextCompat.getColor(this, R.color.shopSecondary));

            favoriteChapters.remove(chapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Maps the carousel's current item to an index in favoriteChapters, writes the inverted
        // flag under the chapter id, then lets updateFavorite show the chapter or remove it.
        int selected = adapter.getRealPosition(picker.getCurrentItem());

        final Chapter chapter = favoriteChapters.get(selected);
        boolean isFav = !favoriteStore.isFavorite(chapter.id);
        favoriteStore.favoritePrefs.edit().putBoolean(String.valueOf(chapter.id), isFav).apply();
        updateFavorite(chapter);

    }

    public void onClick1(View v) {
        int selected = adapter.getRealPosition(picker.getCurrentItem());
        final Chapter chapter = favoriteChapters.get(selected);

        // Only Chapter_ID is sent, so ChapterActivity starts on page index 1 through its Shlok_ID
        // default.
        Intent intent = new Intent(this, ChapterActivity.class);
        intent.putExtra("Chapter_ID", chapter.id);

        startActivity(intent);

    }

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder holder, int adapterPosition) {
        // An empty list shows the placeholder, blanks the number and hides the star; otherwise the
        // adapter position is mapped to a list index and that chapter is shown.
        if (favoriteChapters.isEmpty()) {
            descriptionView.setText("अभी तक कोई फेवरेट अध्याय नहीं");
            titleView.setText(" ");

            starButton.setVisibility(View.GONE);
        } else {
            int i = adapter.getRealPosition(adapterPosition);

            selectedIndex = i;
            Chapter chapter = favoriteChapters.get(i);

            descriptionView.setText(chapter.name);
            titleView.setText(chapter.id.toString());

            updateFavorite(chapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the call still passes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
