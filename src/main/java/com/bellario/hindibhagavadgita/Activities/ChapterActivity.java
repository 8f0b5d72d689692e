/*
 * Shows every shlok of one chapter as a tab in a TabLayout kept in step with a ViewPager, with the
 * chapter data read from the chapters.json asset through Gson. onCreate picks a colour theme,
 * works out the chapter and start page from intent extras, and fills the parallel tabTitles and
 * shlokList lists. It then wires a tab listener that caches the selected shlok's text for the
 * share button and records the position in default preferences. The star button toggles a shlok's
 * favorite flag through a Shlok instance. Both the toolbar arrow and the back key leave by
 * starting Select_Activity with the current chapter id.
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
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import app.adapter.FavPagerAdapter;
import app.model.Chapter;
import app.model.ChapterList;
import app.model.Shlok;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bellario.hindibhagavadgita.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChapterActivity extends AppCompatActivity {

    /**
     * Tab labels, one per shlok of the chosen chapter, each taken from the shlok's translation
     * field; index i matches shlokList index i and pager page i.
     */
    public ArrayList<String> tabTitles = new ArrayList<>();
    public ViewPager viewPager;
    public int chapterId;
    public int shlokId;
    /**
     * Counts the shloks added in onCreate, so it equals shlokList.size(); it bounds the random
     * start page for a daily chapter.
     */
    public int shlokCount = 0;
    public ChapterList chapterList;
    public Gson gson = new Gson();
    public ImageView starButton;
    public List<Shlok> shlokList = new ArrayList<>();
    /**
     * A Shlok created only to query and set favorite flags by shlok id; it holds no displayed
     * shlok's text.
     */
    public Shlok favorites;

    /**
     * shlokText, shlokMeaning, shlokTitle and chapterName are filled by the tab listener for the
     * selected tab and read by the share button, so they stay null until that listener has run
     * once.
     */
    public String shlokText;
    public String shlokMeaning;
    public String shlokTitle;
    public String chapterName;
    /**
     * Page to open first: the impposition extra, else Shlok_ID, else a random index when a daily
     * chapter was given.
     */
    public int shlokPosition;
    public int selectedTab;
    public AdView adView;

    /**
     * Shows the filled star when the favorites store reports this shlok's id as favorite, and the
     * outline star otherwise; it runs after every toggle and tab change so the icon tracks the
     * visible page.
     */
    public final void updateStarIcon(Shlok shlok) {
        if (favorites.isFavorite(shlok.shlokId)) {
            starButton.setImageResource(R.drawable.ic_star_black_24dp);
        } else {
            starButton.setImageResource(R.drawable.ic_star_border_black_24dp);
        }
    }

    /**
     * Toggles the favorite flag of the shlok on the pager's current page, indexing shlokList by
     * page number because the two share positions, then redraws the star.
     */
    public  void onClick2(View v) {
        final Shlok shlok = shlokList.get(viewPager.getCurrentItem());
        boolean isFav = !favorites.isFavorite(shlok.shlokId);
        favorites.setFavorite(shlok.shlokId, isFav);
        updateStarIcon(shlok);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        OnInitializationCompleteListener initializationListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };


        AdRequest adRequest = new AdRequest.Builder()
                .build();


        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(
                this,
                initializationListener);
        // The maximum ad content rating is set on the global request configuration before loadAd
        // runs below, so this banner request is limited to G-rated content.
        RequestConfiguration.Builder configBuilder = MobileAds.getRequestConfiguration().toBuilder();
        configBuilder.setMaxAdContentRating("G");
        RequestConfiguration requestConfiguration = configBuilder.build();
        MobileAds.setRequestConfiguration(requestConfiguration);


        adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
        // bringToFront moves the banner to the top of its parent's drawing order so the content
        // views do not cover it.
        adView.bringToFront();

        final AppBarLayout appBarLayout = findViewById(R.id.appbar);
        TextView titleView = findViewById(R.id.toolbarTitle);
        ImageView backButton = findViewById(R.id.back);
        TabLayout tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.frameLayout);
        LinearLayout contentLayout = findViewById(R.id.lin);
        ImageView shareButton = findViewById(R.id.share);
        starButton = findViewById(R.id.btn_rate);
        shareButton.setColorFilter(ContextCompat.getColor(this, R.color.pref_category));
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("my_pref", MODE_PRIVATE);
        // Theme index comes from the CHOICES key and is 1 when unset; a choice extra other than 5
        // overrides it, because 5 is the getIntExtra default that stands for no extra.
        int i = sharedPreferences.getInt("CHOICES", 1);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "NotoSansB.ttf");
        titleView.setTypeface(typeface);
        int choiceExtra = getIntent().getIntExtra("choice", 5);
        if (choiceExtra != 5) {
            i = choiceExtra;
        }
        // Each index from 0 to 5 picks one background drawable for both the app bar and the
        // content. Only index 3 also turns the title, tabs and icons white, and any other index
        // keeps the layout's defaults. Example: CHOICES is 2 and no extra is sent, so i stays 2
        // and the one drawable is used.
        if (i == 0) {
            appBarLayout.setBackgroundResource(R.drawable.eight);
            backButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
            starButton.setColorFilter(ContextCompat.getColor(this, R.color.pref_category));
            contentLayout.setBackgroundResource(R.drawable.eight);
        } else if (i == 1) {
            appBarLayout.setBackgroundResource(R.drawable.nine);
            backButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
            starButton.setColorFilter(ContextCompat.getColor(this, R.color.pref_category));
            contentLayout.setBackgroundResource(R.drawable.nine);
        } else if (i == 2) {
            appBarLayout.setBackgroundResource(R.drawable.one);
            backButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
            starButton.setColorFilter(ContextCompat.getColor(this, R.color.pref_category));
            contentLayout.setBackgroundResource(R.drawable.one);
        } else if (i == 3) {
            appBarLayout.setBackgroundResource(R.drawable.four);
            contentLayout.setBackgroundResource(R.drawable.four);
            titleView.setTextColor(Color.WHITE);
            tabLayout.setSelectedTabIndicatorColor(Color.WHITE);

            tabLayout.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#000000"));

            backButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
            starButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
            shareButton.setColorFilter(ContextCompat.getColor(this, R.color.white));


        } else if (i == 4) {
            appBarLayout.setBackgroundResource(R.drawable.threety);
            contentLayout.setBackgroundResource(R.drawable.threety);
            starButton.setColorFilter(ContextCompat.getColor(this, R.color.pref_category));
            backButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        } else if (i == 5) {
            appBarLayout.setBackgroundResource(R.drawable.ten);
            backButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
            starButton.setColorFilter(ContextCompat.getColor(this, R.color.pref_category));
            contentLayout.setBackgroundResource(R.drawable.ten);
        }

        Intent intent = getIntent();
        // Extras decide the chapter: Chapter_ID is the base, a positive Chap_position replaces it,
        // and a positive daily_Chap_no replaces both further down; a missing Chapter_ID gives 0.
        int dailyChapterNo = intent.getIntExtra("daily_Chap_no", 0);
        shlokPosition = intent.getIntExtra("impposition", 0);
        int chapterPositionExtra = intent.getIntExtra("Chap_position", 0);
        chapterId = intent.getIntExtra("Chapter_ID", 0);
        shlokId = intent.getIntExtra("Shlok_ID", 1);
        favorites = new Shlok();
        // Clearing first means only this chapter's shloks become tabs.
        this.tabTitles.clear();
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Context context = getApplicationContext();
        String json = null;
        // On IOException json stays null. The null check on chapterList below guards the parsed
        // result.
        try {
            AssetManager am = context.getAssets();
            InputStream inputStream = am.open("chapters.json");
            // available() is taken as the full asset length, and the asset is read in one call
            // into a buffer of that size.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            ex.printStackTrace();

        }

        // Parses into ChapterList, whose chapters each carry the id, name and shloks used below.
        chapterList = gson.fromJson(json, ChapterList.class);

        if (chapterPositionExtra > 0) {
            chapterId = chapterPositionExtra;
        }
        // With no impposition extra, the page index falls back to Shlok_ID, which defaults to 1;
        // opening with only Chapter_ID therefore starts on the second page, index 1.
        if (shlokPosition == 0) {
            shlokPosition = shlokId;
        }
        if (dailyChapterNo > 0) {
            chapterId = dailyChapterNo;
        }

        final Random mRandom = new Random();

        if (chapterList != null) {

            // Chapter ids are compared with equals against the boxed chapterId. Each matching
            // chapter sets the toolbar title and appends its shloks, in order, to both lists.
            for (Chapter chapter : chapterList.chapters) {
                if (chapter.id.equals(chapterId)) {
                    titleView.setText("अध्याय: " + chapterId + " " + chapter.name);

                    for (Shlok shlok: chapter.shloks) {
                        shlokCount = shlokCount + 1;
                        tabTitles.add(shlok.translation);
                        shlokList.add(shlok);

                    }
                }

            }


        }


        // Random.nextInt needs shlokCount to be positive, so at least one shlok must have matched.
        // The result lies between 0 and shlokCount minus 1 and is used only for a daily chapter;
        // 20 shloks, for example, give a start page from 0 to 19.
        int position = mRandom.nextInt(shlokCount);
        if (dailyChapterNo > 0) {
            chapterId = dailyChapterNo;
            shlokPosition = position;
        }

        int count = 0;
        // Adds one tab per title in shlokList order, so tab positions, pager pages and list
        // indexes line up.
        while (count < tabTitles.size()) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(count)));
            count++;
        }
        // The adapter gets the tab count as its page count, along with the chapter id; an
        // offscreen limit of 1 keeps one page on each side of the current one alive.
        final FavPagerAdapter adapter = new FavPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), chapterId);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        // This page-change listener moves the tab selection when the user swipes, the reverse
        // direction of the tab listener below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setCurrentItem(shlokPosition);
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Looks up the chapter again by id and takes the shlok at the tab's position,
                // caching its sanskrit, meaning and translation for sharing.
                if (chapterList != null) {

                    for (Chapter chapter : chapterList.chapters) {
                        if (chapter.id.equals(chapterId)){
                            chapterName = chapter.name;
                            Shlok shlok = chapter.shloks.get(tab.getPosition());
                            shlokText = shlok.sanskrit;
                            shlokMeaning = shlok.meaning;
                            shlokTitle = shlok.translation;
                        }
                    }

                }

                // Moves the pager to the tapped tab, then saves the page and the chapter id in
                // default preferences on every selection.
                viewPager.setCurrentItem(tab.getPosition());

                selectedTab = tab.getPosition();
                updateStarIcon(shlokList.get(selectedTab));


                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("viepager_position", viewPager.getCurrentItem());
                editor.putInt("Chapter_position", chapterId);
                editor.apply();
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };
        // The listener is called by hand for the initially selected tab because it is attached
        // only afterwards; this fills the share fields and sets the star icon before any user
        // action.
        tabSelectedListener.onTabSelected(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Exactly two tabs use fixed mode; any other count uses scrollable mode.
        if (tabLayout.getTabCount() == 2) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Html.fromHtml turns the br tags into line breaks and toString drops the markup.
                // The result is plain text holding the sanskrit, meaning, translation title,
                // chapter number and name, and the store link.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "श्रीमद्\u200dभगवद्\u200dगीता के उपदेश सीखें");
                shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(shlokText  + "<br><br>" + shlokMeaning + "<br><br>" + shlokTitle + " अध्याय: "+ chapterId +" "+ chapterName + "<br><br>Hey Check out this Hindi श्रीमद्\u200dभगवद्\u200dगीता: Offline App at: https://play.google.com/store/apps/details?id=com.bellario.hindibhagavadgita").toString());
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
    }

    /**
     * The hardware back key takes the same route as the toolbar arrow.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Keys other than back go to the default handling; back is consumed by returning true.
        if (KeyEvent.KEYCODE_BACK != keyCode) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        Log.e("CRETRAD", "ONBACKPRESSWD");
        // Goes to Select_Activity with the current chapter id and finishes this activity, so it is
        // not left on the back stack.
        Intent intent = new Intent(this, Select_Activity.class);
        intent.putExtra("Chapter_ID", chapterId);
        startActivity(intent);
        finish();
    }

}
