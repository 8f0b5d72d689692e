/*
 * Builds a swipeable, tabbed chapter screen. It reads a list of chapters from the bundled JSON
 * asset and creates one tab per chapter. It hands the chapter id and tab count to a pager adapter
 * and opens the page for the chapter id from the intent. Toolbar text size and theme style come
 * from the title font size setting. Background images and icon colours come from the theme choice,
 * which can come from the intent or from the stored preference, following the same 0 to 5
 * numbering that Theme_Activity writes.
 */
package com.bellario.hindibhagavadgita.Activities;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ChapterPagerAdapter;
import app.core.dialog.BackPressListener;
import app.core.dialog.TabSelectListener;
import app.model.Chapter;
import app.model.ChapterList;

import com.google.gson.Gson;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bellario.hindibhagavadgita.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class Select_Activity extends AppCompatActivity {
    public ViewPager pager;
    public ChapterList chapterList;
    public int chapterId;
    public String chapterName;
    /**
     * Filled from the parsed chapters in file order. Its size sets how many tabs, and therefore
     * how many pages, exist.
     */
    public ArrayList<String> chapterTitles = new ArrayList<>();
    public ImageView rateButton;
    public Gson gson = new Gson();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_main);
        AppBarLayout appBar = findViewById(R.id.appbar);
        TextView toolbarTitle = findViewById(R.id.toolbarTitle);
        TabLayout tabLayout = findViewById(R.id.tabs);
        pager = findViewById(R.id.frameLayout);
        LinearLayout linLayout = findViewById(R.id.lin);
        ImageView backButton = findViewById(R.id.back);
        ImageView share = findViewById(R.id.share);
        rateButton = findViewById(R.id.btn_rate);
        share.setVisibility(View.GONE);

        rateButton.setVisibility(View.GONE);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("my_pref", MODE_PRIVATE);
        // A missing "CHOICES" value falls back to theme 1.
        int savedChoice = sharedPreferences.getInt("CHOICES",1);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "NotoSansB.ttf");

        String fontSize = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("setting_title_font_size", "Medium");

        // Only the three exact strings are matched. Any other stored value leaves the layout's
        // default title size and the activity's current theme.
        if (fontSize.equals("Small")){
            toolbarTitle.setTextSize(20);
            setTheme(R.style.PreferenceScreenSmall);
        }else if (fontSize.equals("Large")){
            toolbarTitle.setTextSize(25);
            setTheme(R.style.PreferenceScreenLArge);
        }else if (fontSize.equals("Medium")){
            toolbarTitle.setTextSize(23);
            setTheme(R.style.PreferenceScreenMedium);
        }

        toolbarTitle.setTypeface(typeface);

        // An intent extra of 5 is the default and means "not supplied", so the stored choice is
        // used instead. For example, an intent without "choice" and a stored value of 3 gives the
        // white-text theme.
        int choice = getIntent().getIntExtra("choice", 5);

        if (choice == 5) {
            choice = savedChoice;
        }

        if (choice == 0){
            appBar.setBackgroundResource(R.drawable.eight);
            backButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
            linLayout.setBackgroundResource(R.drawable.eight);
        }else if (choice == 1){
            appBar.setBackgroundResource(R.drawable.nine);
            backButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
            linLayout.setBackgroundResource(R.drawable.nine);
        }else if (choice == 2){
            appBar.setBackgroundResource(R.drawable.one);
            backButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
            linLayout.setBackgroundResource(R.drawable.one);
        }else if (choice == 3){
            // Theme 3 is the only branch that also changes text, tab indicator and back arrow
            // colours to white, for its background.
            appBar.setBackgroundResource(R.drawable.four);
            toolbarTitle.setTextColor(Color.WHITE);
            tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
            tabLayout.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#000000"));
            backButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
            linLayout.setBackgroundResource(R.drawable.four);
        }else if (choice == 4){
            appBar.setBackgroundResource(R.drawable.threety);
            backButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
            linLayout.setBackgroundResource(R.drawable.threety);
        }else if (choice == 5){
            appBar.setBackgroundResource(R.drawable.ten);
            backButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
            linLayout.setBackgroundResource(R.drawable.ten);
        }



        backButton.setOnClickListener(new BackPressListener(this));

        // A 1-based chapter number; the pager index is this minus one.
        chapterId = getIntent().getIntExtra("Chapter_ID", 0);

        Context context = this.getApplicationContext();
        String json = null;
        try {
            InputStream is = context.getAssets().open("chapters.json");
            // The whole asset is read in a single read into a buffer sized from available().
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            // On failure json stays null.
            ex.printStackTrace();

        }

        // Gson returns null for a null string, so a failed read leaves chapterList null and the
        // guard below skips building titles. No tabs are added and the adapter receives a count of
        // 0.
        chapterList = gson.fromJson(json, ChapterList.class);

        if (chapterList != null) {
            for (Chapter chapter : chapterList.chapters) {
                chapterTitles.add(chapter.name);
            }
        }

        // Tab labels are numbered from 1 in order, so tab index k shows chapter k+1.
        for (int i = 1; i <= chapterTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText("अध्याय " + i));
        }


        // Creating chapter pager adapter
        ChapterPagerAdapter pagerAdapter = new ChapterPagerAdapter(getSupportFragmentManager(),
                chapterId, tabLayout.getTabCount());
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(1);

        // Keep the tabs in step with page swipes
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The page-change listener is attached first, so this jump also selects the matching tab.
        // For example, Chapter_ID 3 selects page and tab index 2.
        pager.setCurrentItem(chapterId - 1);

        TabSelectListener tabSelectListener = new TabSelectListener(this,toolbarTitle);
        // Adding a listener does not report a selection that already exists. The listener is
        // therefore called once by hand for the currently selected tab before it is registered for
        // later changes.
        tabSelectListener.onTabSelected(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
        tabLayout.addOnTabSelectedListener(tabSelectListener);

        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Exactly two tabs are spread across the width. Any other count lets the tab strip scroll.
        if (tabLayout.getTabCount() == 2) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }


}
