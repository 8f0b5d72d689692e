/*
 * Runs the home screen of a Hindi Bhagavad Gita reader. It loads the chapter list from a bundled
 * JSON asset into a horizontally scrolling, endlessly looping picker, and keeps the title, name
 * and favourite star in step with the centred chapter. A navigation drawer and toolbar buttons
 * open the other screens, and a saved or passed-in number picks one of six background themes. It
 * also arms a daily reminder alarm when the setting is on. It listens to a Firebase database for a
 * list of other apps and shows them in a dialog about once in every nine deliveries. On resume it
 * can reopen the last read verse position.
 */
package com.bellario.hindibhagavadgita.Activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.inject.factory.OtherAppsDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import app.model.Triple;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import app.adapter.IntroAdapter;
import app.adapter.OtherAppsAdapter;
import app.core.dialog.DismissDialogListener;
import app.core.dialog.RateUsClickListener;
import app.model.Chapter;
import app.model.ChapterList;

import com.google.android.material.navigation.NavigationView;
import com.bellario.hindibhagavadgita.MainApplication;
import com.bellario.hindibhagavadgita.R;
import com.bellario.hindibhagavadgita.Utils.AlarmReceiver;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own picker item-change listener and its own click handler; onClick toggles
 * the favourite flag for the centred chapter.
 */
public class MainActivity extends AppCompatActivity implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>, View.OnClickListener {

    public Toolbar toolbar;
    public DiscreteScrollView picker;
    public InfiniteScrollAdapter adapter;

    public TextView descriptionView;
    public TextView titleView;
    public ImageView starButton;

    /**
     * Filled from the JSON asset in onCreate; every picker position must be mapped through
     * adapter.getRealPosition before indexing this list.
     */
    public List<Chapter> chapters;

    /**
     * Not a real chapter: it is used only as the favourites store, through isFavorite and
     * favoritePrefs, and must exist before the first setFavoriteIcon call.
     */
    public Chapter favorites;

    public ProgressDialog progressDialog;

    public SharedPreferences prefs;
    /**
     * Index 0 to 5 of the background theme in use; any other value leaves the layout's default
     * backgrounds in place.
     */
    public int theme;
    public int savedChoice;
    /**
     * Value of the "choice" extra, or 5 when the extra is absent.
     */
    public int intentChoice;

    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public ImageView themeButton, settingsButton;
    public RelativeLayout mainLayout;



    public Triple currentOtherApp;
    /**
     * Rebuilt on each Firebase delivery; currentOtherApp only holds the last entry added to it.
     */
    public List<Triple> otherApps = new ArrayList<>();


    public ImageView rateButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progressDialog = new ProgressDialog(getApplicationContext());
        progressDialog.setMessage("Loading,Please wait...");
        progressDialog.setTitle("Loading");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("श्रीमद्‍भगवद्‍गीता");
        titleView = findViewById(R.id.item_name);
        descriptionView = findViewById(R.id.item_price);
        starButton = findViewById(R.id.item_btn_rate);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nv);
        mainLayout = findViewById(R.id.linear);
        settingsButton = findViewById(R.id.btn_settings);
        themeButton = findViewById(R.id.btn_theme);


        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(MainActivity.this, Theme_Activity.class);
                startActivity(intent);

            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(MainActivity.this, Settings_Activity.class);
                startActivity(intent);

            }
        });

        // Three state sets for the drawer item colours: unchecked, checked, and an empty set that
        // matches any other state.
        int[][] states = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}, new int[]{}};
        rateButton = findViewById(R.id.btn_rate);

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateUsDialog(MainActivity.this);
            }
        });

        // ColorStateList takes the first matching state set, so unchecked items are white, checked
        // items red and the rest yellow; used only by theme 3.
        ColorStateList csl = new ColorStateList(states, new int[]{Color.WHITE, Color.RED, Color.YELLOW, Color.WHITE});
        drawerToggle = new ActionBarDrawerToggle(MainActivity.this, drawerLayout, R.string.Open, R.string.Close);
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "NotoSansB.ttf");
        titleView.setTypeface(myCustomFont);
        descriptionView.setTypeface(myCustomFont);

        // Registering the toggle as a drawer listener lets its hamburger icon animate as the
        // drawer slides; syncState then draws it for the current state.
        drawerLayout.addDrawerListener(drawerToggle);
        // Sync the drawer indicator with the drawer's current open state
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each drawer item starts its own screen or an external intent, after which the drawer is
        // closed and true is returned so the item shows as selected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.fav_chap) {

                    Intent intent = new Intent(MainActivity.this, Fav_Chap_Activity.class);
                    startActivity(intent);
                } else if (itemId == R.id.fav_sholks) {

                    Intent intent = new Intent(MainActivity.this, Fav_shlok_Activity.class);
                    startActivity(intent);
                } else if (itemId == R.id.quote) {

                    Intent intent = new Intent(MainActivity.this, Quotes_Activity.class);
                    startActivity(intent);
                } else if (itemId == R.id.teachings) {

                    Intent intent = new Intent(MainActivity.this, Teachings_Activity.class);
                    startActivity(intent);
                } else if (itemId == R.id.mailus) {

                    // The message/rfc822 type narrows the chooser to email apps; with none
                    // installed startActivity throws ActivityNotFoundException, which is turned
                    // into a toast.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("message/rfc822");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Suggestions");
                    intent.putExtra(Intent.EXTRA_TEXT, "मेरे सुझाव आपके एप्प के लिए |");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(MainActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                } else if (itemId == R.id.policy) {

                    Intent intent = new Intent(MainActivity.this, Policy_Activity.class);
                    startActivity(intent);
                } else if (itemId == R.id.otherapps) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                    startActivity(intent);
                } else if (itemId == R.id.shareapp) {

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "श्रीमद्‍भगवद्‍गीता के उपदेश सीखें");
                    String shareMessage = "Hey Check out this श्रीमद्‍भगवद्‍गीता: Offline App at: https://play.google.com/store/apps/details?id=com.bellario.hindibhagavadgita";
                    // Html.fromHtml turns the message into plain text before it is put in the
                    // share intent.
                    shareMessage = Html.fromHtml(shareMessage).toString();
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(intent, "Share via"));



                }


                drawerLayout.closeDrawer(Gravity.START);


                return true;
            }
        });
        // Builds the favourites title in white across its whole length; the span is applied only
        // when theme 3 is active.
        final MenuItem favoritesItem = navigationView.getMenu().findItem(R.id.favorites);
        SpannableString spanString = new SpannableString(favoritesItem.getTitle());
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, spanString.length(), 0);


        //shared preferences

        prefs = getSharedPreferences("my_pref", MODE_PRIVATE);
        savedChoice = prefs.getInt("CHOICES", 1);
        theme = savedChoice;

        Intent intent = getIntent();
        intentChoice = intent.getIntExtra("choice", 5);
        // The extra wins unless it is 5, the "absent" value, so theme 5 can only come from the
        // saved choice. Example: no extra and a saved value of 3 gives theme 3; an extra of 2
        // gives theme 2 whatever is saved.
        theme = (intentChoice == 5) ? savedChoice : intentChoice;

        if (theme == 0) {

            navigationView.setBackground(getResources().getDrawable(R.drawable.eight));
            mainLayout.setBackgroundResource(R.drawable.eight);

        } else if (theme == 1) {

            navigationView.setBackground(getResources().getDrawable(R.drawable.nine));
            mainLayout.setBackgroundResource(R.drawable.nine);

        } else if (theme == 2) {

            navigationView.setBackground(getResources().getDrawable(R.drawable.one));
            mainLayout.setBackgroundResource(R.drawable.one);

        } else if (theme == 3) {

            // Theme 3 also recolours text, drawer items and toolbar icons to white and yellow,
            // which the other themes leave at their layout defaults.
            favoritesItem.setTitle(spanString);
            navigationView.setItemTextColor(csl);
            navigationView.setItemIconTintList(csl);
            navigationView.setBackground(getResources().getDrawable(R.drawable.four));

            descriptionView.setTextColor(Color.parseColor("#ffffff"));
            titleView.setTextColor(Color.parseColor("#ffffff"));

            rateButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_yellow_24dp));
            settingsButton.setBackground(getResources().getDrawable(R.drawable.ic_settings_yellow_24dp));
            themeButton.setBackground(getResources().getDrawable(R.drawable.ic_palette_yellow_24dp));

            mainLayout.setBackgroundResource(R.drawable.four);
        } else if (theme == 4) {

            navigationView.setBackground(getResources().getDrawable(R.drawable.threety));
            mainLayout.setBackgroundResource(R.drawable.threety);

        } else if (theme == 5) {

            navigationView.setBackground(getResources().getDrawable(R.drawable.ten));
            mainLayout.setBackgroundResource(R.drawable.ten);

        }


        favorites = new Chapter();
        //load chapters
        String json = loadChaptersJson(getApplicationContext());
        Gson gson = new Gson();
        // ChapterList mirrors the JSON shape; its chapters list becomes the data for both the
        // picker and the labels.
        ChapterList chapterList = gson.fromJson(json, ChapterList.class);
        chapters = chapterList.chapters;
        // load layout
        picker = findViewById(R.id.picker);
        picker.setOrientation(DSVOrientation.HORIZONTAL);
        // The listener is added before the adapter so onCurrentItemChanged updates the labels
        // whenever the centred item moves.
        picker.addOnItemChangedListener(this);
        IntroAdapter introAdapter = new IntroAdapter(chapters);
        // InfiniteScrollAdapter wraps IntroAdapter so the picker loops endlessly; its positions
        // are virtual and must go through getRealPosition.
        adapter = new InfiniteScrollAdapter<>(introAdapter);
        picker.setAdapter(adapter);

        // Items away from the centre shrink down to 80% of their size.
        ScaleTransformer transformer = new ScaleTransformer.Builder().setMinScale(0.8f).build();
        picker.setItemTransformer(transformer);

        //show first chapter details
        Chapter chapter = chapterList.chapters.get(0);
        // The labels are filled by hand for index 0, which needs at least one chapter in the
        // asset.
        descriptionView.setText(chapter.name);
        titleView.setText(chapter.id.toString());
        setFavoriteIcon(chapter);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (pref.getBoolean("daily_notification_hin", false)) {
            // Called on every onCreate while the setting is on; the PendingIntent is the same each
            // time, so the alarm is replaced rather than added again.
            scheduleDailyReminder();
        }

        loadOtherApps();

    }

    /**
     * Registers a value listener on the database root, whose children are the app entries, each
     * read as appName, appImage and appurl strings into a Triple.
     */
    public void loadOtherApps() {

            ValueEventListener otherAppsListener = new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Each delivery holds the whole list, so it replaces the entries read before.
                    otherApps.clear();
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        String appName = (String) child.child("appName").getValue();
                        String appImage = (String) child.child("appImage").getValue();
                        String appURL = (String) child.child("appurl").getValue();

                        currentOtherApp = new Triple(appName,appImage,appURL);
                        otherApps.add(currentOtherApp);
                    }

                    // Counts deliveries in the "apprater" preferences unless dontshowagain is set;
                    // the first-launch time is stored once, when still 0.
                    if (otherApps.size() > 0) {
                        Activity context = MainActivity.this;

                        final SharedPreferences prefs = context.getSharedPreferences("apprater", MODE_PRIVATE);
                        boolean dontshowagain = prefs.getBoolean("dontshowagain", false);
                        if (!dontshowagain) {
                            SharedPreferences.Editor editor = prefs.edit();
                            long launch_count = prefs.getLong("launch_count", 0);
                            launch_count = launch_count + 1;
                            editor.putLong("launch_count", launch_count);
                            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
                            if (date_firstLaunch == 0) {
                                date_firstLaunch = System.currentTimeMillis();
                                editor.putLong("date_firstlaunch", date_firstLaunch);
                            }
                            // The count resets and the dialog shows once it passes 8. Example: a
                            // stored count of 8 becomes 9, which is over 8, so the dialog appears
                            // and 0 is written back.
                            if (launch_count > 8) {
                                editor.putLong("launch_count", 0);

                                LayoutInflater inflater = LayoutInflater.from(context);
                                @SuppressLint("InflateParams")
                                View dialogView = inflater.inflate(R.layout.other_apps_dialog, null);
                                AlertDialog.Builder dialogBuilder;
                                dialogBuilder = new AlertDialog.Builder(context);
                                dialogBuilder.setView(dialogView);

                                final AlertDialog dialog = dialogBuilder.create();
                                // The transparent window background lets the dialog layout's own
                                // shape show instead of the default frame.
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.show();
                                dialog.setCancelable(true);

                                // setup view
                                {

                                    // This overrides the setCancelable(true) above, so back or an
                                    // outside tap does not close it; only the close button, wired
                                    // to DismissDialogListener, does.
                                    dialog.setCancelable(false);
                                    final TextView text = dialogView.findViewById(R.id.text);

                                    final ImageView btnCancel = dialogView.findViewById(R.id.close);
                                    // The list and adapter go into static fields of OtherAppsDialog,
                                    // so each new dialog replaces those set by the previous one.
                                    OtherAppsDialog.recyclerView = dialogView.findViewById(R.id.recycler_view);
                                    OtherAppsDialog.adapter = new OtherAppsAdapter(context, otherApps);
                                    OtherAppsDialog.recyclerView.setAdapter(OtherAppsDialog.adapter);
                                    // The other apps are laid out in a two-column grid.
                                    OtherAppsDialog.recyclerView.setLayoutManager(new  GridLayoutManager(context,2));
                                    text.setText("अन्य ऐप्स");
                                    btnCancel.setOnClickListener(new DismissDialogListener(dialog));
                                }
                            }
                            // commit writes synchronously, storing the new count, the reset and
                            // the first-launch time together.
                            editor.commit();
                        }

                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // A failed or denied read is only logged; no dialog is shown.
                    Log.w("MainPO", "Failed to read value.", databaseError.toException());
                }
            };
            // Register the listener on the database reference
            FirebaseDatabase.getInstance().getReference().addValueEventListener(otherAppsListener);


    }

    /**
     * Shows a filled star in the rated colour when favorites.isFavorite is true for the chapter
     * id, and an outlined star otherwise.
     */
    public final void setFavoriteIcon(Chapter chapter) {
        // A filled star with the rated colour when favorites.isFavorite is true for this chapter
        // id, otherwise an outlined star.
        if (favorites.isFavorite(chapter.id)) {
            starButton.setImageResource(R.drawable.ic_star_black_24dp);
            starButton.setColorFilter(ContextCompat.getColor(this, R.color.shopRatedStar));
        } else {
            starButton.setImageResource(R.drawable.ic_star_border_black_24dp);
            starButton.setColorFilter(ContextCompat.getColor(this, R.color.shopSecondary));
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only with the drawer closed does it leave the
        // activity.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        // Picker positions go through adapter.getRealPosition before indexing chapters; the raw picker position
        // is never used as a list index.
        int currentPosition = adapter.getRealPosition(picker.getCurrentItem());
        final Chapter chapter = chapters.get(currentPosition);

        final int id = chapter.id;
        // Flips the current favourite state and stores it under the chapter id as a string key;
        // apply updates the in-memory preferences at once and writes to disk later, so the icon
        // refresh below reads the new value.
        final boolean value = !favorites.isFavorite(chapter.id);
        favorites.favoritePrefs.edit().putBoolean(String.valueOf(id), value).apply();
        setFavoriteIcon(chapter);
    }

    /**
     * Opens Select_Activity for the centred chapter, passing its id as "Chapter_ID".
     */
    public void onClick1(View view) {
        int currentPosition = adapter.getRealPosition(picker.getCurrentItem());
        final Chapter chapter = chapters.get(currentPosition);

        Intent im = new Intent(this, Select_Activity.class);
        im.putExtra("Chapter_ID", chapter.id);
        startActivity(im);

    }

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder holder, int i) {

        int currentPosition = adapter.getRealPosition(i);
        Chapter chapter = chapters.get(currentPosition);
        descriptionView.setText(chapter.name);
        titleView.setText(chapter.id.toString());
        setFavoriteIcon(chapter);

    }

    public void scheduleDailyReminder() {
        Intent alarmIntent = new Intent(getApplicationContext(), AlarmReceiver.class);
        PendingIntent pending = PendingIntent.getBroadcast(getApplicationContext(), 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            // Inexact repeating alarm on the elapsed-time clock that wakes the device: first about
            // 30 minutes from now (30 × 1000 × 60 = 1,800,000 ms), then roughly once a day.
            am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + 30 * 1000 * 60,
                    AlarmManager.INTERVAL_DAY,
                    pending);
        }
    }

    /**
     * Reads the whole chapters.json asset into a byte array sized by available() and decodes it as
     * UTF-8; returns null if the asset cannot be opened or read.
     */
    public String loadChaptersJson(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("chapters.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle handles the home button first so it opens or closes the drawer; other
        // items fall through to the default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // When the "last_shloka_pos" setting is on and MainApplication.initialized is true, the
        // saved pager and chapter positions are read from the keys as spelled here.
        if (preferences.getBoolean("last_shloka_pos", false)) {
            if (MainApplication.initialized) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                int viewpager_position = pref.getInt("viepager_position", 0);
                int chap_position = pref.getInt("Chapter_position", 0);
                // A saved pager position of 0 means nothing to restore, so ChapterActivity is
                // opened only for positive values.
                if (viewpager_position > 0) {
                    Intent intent = new Intent(MainActivity.this, ChapterActivity.class);
                    intent.putExtra("impposition", viewpager_position);
                    intent.putExtra("Chap_position", chap_position);
                    startActivity(intent);
                }
            }
        }
        // Cleared on every resume, so the jump to the saved verse happens at most once until
        // something sets the flag to true again.
        MainApplication.initialized = false;
    }

    /**
     * Static so it can be shown from any context. It builds a non-cancelable rate-us dialog whose
     * OK button goes to RateUsClickListener and whose remind-later button dismisses it.
     */
    public static void showRateUsDialog(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.item_rate_us_dialog, null);
        AlertDialog.Builder dialogBuilder;
        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // setup view
        {

            dialog.setCancelable(false);

            TextView text = dialogView.findViewById(R.id.text);
            text.setText("अगर आपको श्रीमद्‍भगवद्‍गीता एप्प अच्छा लग रहा हो तो कृपया रेट करें | आपके समर्थन और सहयोग के लिए धन्यवाद |");
            Button btnCancel = dialogView.findViewById(R.id.remindlater);
            Button btnOk = dialogView.findViewById(R.id.rateus);

            btnOk.setOnClickListener(new RateUsClickListener(context, dialog));
            btnCancel.setOnClickListener(new DismissDialogListener(dialog));
        }
    }


}
