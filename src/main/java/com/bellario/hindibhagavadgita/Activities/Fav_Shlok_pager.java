/*
 * Shows the favorite shloks handed over in the launching intent as swipeable pages, with one tab
 * per shlok labelled by its chapter name. onCreate loads ads, reads the list, chapter names and
 * start index from the extras, applies a background theme, and builds the tabs first so that
 * FavPagerAdapter can take the tab count as its page count. A tab listener keeps the star button
 * in step with the favorite flag of the shown shlok. onClick2 flips that flag, then drops the
 * entry, its tab and one adapter page at the same index, and returns to Fav_shlok_Activity once
 * nothing is left.
 */
package com.bellario.hindibhagavadgita.Activities;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FavPagerAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class Fav_Shlok_pager extends AppCompatActivity {

    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> chapterNames = new ArrayList<>();
    public AdView adView;
    public ViewPager viewPager;
    public FavPagerAdapter pagerAdapter;
    public TextView titleView;
    public TabLayout tabLayout;
    public ImageView backButton, rateButton, shareButton;
    public LinearLayout contentLayout;
    public AppBarLayout appBar;
    public int choice, defaultChoice, selectedTab, intentChoice;
    public SharedPreferences prefs;
    public Integer position;
    public List<Shlok> favoriteShloks = new ArrayList<>();
    public Shlok favoriteStore;

    @Override
    public void
    onBackPressed() {
        // Goes back to the list screen instead of the default back stack; CLEAR_TOP reuses an
        // existing list activity above which this one sits.
        Intent intent = new Intent(Fav_Shlok_pager.this, Fav_shlok_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        BackNavigator.onBackNavigation();
    }

    // Toggles the favorite state of the current shlok and removes its tab
    public void onClick2(View v) {
        // The shlok is fetched before removal, since the same current-item index is then used for
        // the list, the tab and the adapter count.
        final Shlok shlok = favoriteShloks.get(viewPager.getCurrentItem());

        favoriteStore.setFavorite(shlok.shlokId, !favoriteStore.isFavorite(shlok.shlokId));
        favoriteShloks.remove(viewPager.getCurrentItem());

        // The pager has not moved yet, so this is still the index just removed from
        // favoriteShloks.
        int tabPosition = viewPager.getCurrentItem();
        if (tabLayout.getTabCount() >= 1) {
            if (tabPosition < tabLayout.getTabCount()) {
                tabLayout.removeTabAt(tabPosition);
                if (!pagerAdapter.favShloks.isEmpty()) {
                    // The adapter's page count is lowered by one to match the tabs left, e.g.
                    // three tabs with index 1 removed leave count 2.
                    if (tabPosition < pagerAdapter.count) {
                        pagerAdapter.count--;
                        pagerAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // Setting the adapter again makes the pager rebuild its pages from the lowered count.
        viewPager.setAdapter(this.pagerAdapter);

        // The last favorite was removed, so the now empty pager is closed and the list screen is
        // shown.
        if (favoriteShloks.isEmpty()) {
            Intent intent = new Intent(Fav_Shlok_pager.this, Fav_shlok_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            rateButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };

        MobileAds.initialize(this, initListener);

        // Restrict ad content rating to "G"
        RequestConfiguration.Builder configBuilder = MobileAds.getRequestConfiguration().toBuilder();
        configBuilder.setMaxAdContentRating("G");
        RequestConfiguration requestConfiguration = configBuilder.build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
        adView.bringToFront();

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The three extras are parallel: chapterNames[i] labels the tab for favoriteShloks[i], and
        // fav_shlok_no is the page to open first.
        favoriteShloks = extras.getParcelableArrayList("Fav_shloks");
        chapterNames = extras.getStringArrayList("Fav_shlok_chap");
        position = extras.getInt("fav_shlok_no");
        // A blank Shlok serves only to read and write favorite flags by shlok id.
        favoriteStore = new Shlok();

        titleView = findViewById(R.id.toolbarTitle);
        rateButton = findViewById(R.id.btn_rate);
        appBar = findViewById(R.id.appbar);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.frameLayout);
        backButton = findViewById(R.id.back);
        contentLayout = findViewById(R.id.lin);
        shareButton = findViewById(R.id.share);
        shareButton.setVisibility(View.GONE);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "NotoSansB.ttf");
        titleView.setTypeface(custom_font);

        titles.clear();


        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        prefs = getApplicationContext().getSharedPreferences("my_pref", MODE_PRIVATE);
        defaultChoice = prefs.getInt("CHOICES", 1);
        choice = defaultChoice;

        // A theme passed with the intent overrides the saved one; 5 means none was passed
        intentChoice = getIntent().getIntExtra("choice", 5);
        // Because an absent extra maps back to the saved value, the theme-5 branch below is
        // reached only when 5 is the saved choice.
        choice = intentChoice == 5 ? defaultChoice : intentChoice;

        // Values outside 0 to 5 leave the layout's own backgrounds; only theme 3 also switches the
        // title, tab indicator, unselected tab text and back icon to white, with black selected
        // tab text.
        if (choice == 0) {
            appBar.setBackgroundResource(R.drawable.eight);
            contentLayout.setBackgroundResource(R.drawable.eight);
        } else if (choice == 1) {
            this.appBar.setBackgroundResource(R.drawable.nine);
            this.contentLayout.setBackgroundResource(R.drawable.nine);
        } else if (choice == 2) {
            this.appBar.setBackgroundResource(R.drawable.one);
            this.contentLayout.setBackgroundResource(R.drawable.one);
        } else if (choice == 3) {
            this.appBar.setBackgroundResource(R.drawable.four);
            this.titleView.setTextColor(Color.WHITE);
            this.tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
            this.tabLayout.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#000000"));
            this.backButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
            this.contentLayout.setBackgroundResource(R.drawable.four);
        } else if (choice == 4) {
            this.appBar.setBackgroundResource(R.drawable.threety);
            this.contentLayout.setBackgroundResource(R.drawable.threety);
        } else if (choice == 5) {
            this.appBar.setBackgroundResource(R.drawable.ten);
            this.contentLayout.setBackgroundResource(R.drawable.ten);
        }

        titleView.setText("फेवरेट श्लोक");

        // chapterNames must hold at least as many entries as favoriteShloks, or tab creation
        // throws.
        for (int i = 0; i < favoriteShloks.size(); i++) {
            TabLayout.Tab managerTab = tabLayout.newTab();
            managerTab.setText(chapterNames.get(i));
            tabLayout.addTab(managerTab);
        }
        // The tab count passed here equals favoriteShloks.size(), so pages and tabs line up one to
        // one.
        pagerAdapter = new FavPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), favoriteShloks);
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOffscreenPageLimit(1);

        // Posting defers the jump to the start page until after onCreate returns, when the pager
        // already has its adapter and pages.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                viewPager.setCurrentItem(position);
            }
        };
        handler.post(runnable);

        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();

                final Shlok shlok = favoriteShloks.get(selectedTab);

                if (favoriteStore.isFavorite(shlok.shlokId)) {
                    rateButton.setImageResource(R.drawable.ic_star_black_24dp);
                    rateButton.setColorFilter(ContextCompat.getColor(Fav_Shlok_pager.this, R.color.shopRatedStar));
                } else {
                    rateButton.setImageResource(R.drawable.ic_star_border_black_24dp);
                    rateButton.setColorFilter(ContextCompat.getColor(Fav_Shlok_pager.this, R.color.shopSecondary));
                }
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        // Called once by hand so the star matches the first selected tab before any selection
        // event fires.
        onTabSelectedListener.onTabSelected(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        // Swiping the pager selects the matching tab, which in turn runs the star update above.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Exactly two tabs share the width in fixed mode; any other count scrolls.
        if (tabLayout.getTabCount() == 2) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }
}
