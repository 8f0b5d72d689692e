/*
 * Shows six theme preview images and lets the user pick one. A tap calls selectTheme with the
 * image's index from 0 to 5, which stores it as "CHOICES" and restarts MainActivity with the same
 * value as the "choice" extra. The index order matches the background mapping in Select_Activity
 * and Settings_Activity. For example, the first image shows the "eight" drawable and stores 0,
 * which those screens map back to "eight".
 */
package com.bellario.hindibhagavadgita.Activities;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.bellario.hindibhagavadgita.R;

public class Theme_Activity extends AppCompatActivity {
    public ImageView themeImageOne, themeImageTwo, themeImageThree, themeImageFour, themeImageFive , themeImageSix;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * The value is saved with commit(), which writes synchronously, so it is stored before
     * MainActivity starts and can be read by any screen that later falls back to the preference.
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity instance to the top, and finish()
     * removes this screen from the back stack.
     */
    public void selectTheme(int choice) {
        Intent themeChangedIntent = new Intent(getApplicationContext(), MainActivity.class);
        themeChangedIntent.putExtra("choice", choice);
        prefs = getSharedPreferences("my_pref", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.putInt("CHOICES", choice);
        prefsEditor.commit();
        themeChangedIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(themeChangedIntent);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_card);

        getSupportActionBar().setTitle("थीम्स");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        themeImageOne = findViewById(R.id.imageView3);
        themeImageTwo = findViewById(R.id.imageView4);
        themeImageThree = findViewById(R.id.imageView5);
        themeImageFour = findViewById(R.id.imageView6);
        themeImageFive = findViewById(R.id.imageView7);
        themeImageSix = findViewById(R.id.imageView8);

        // Glide loads the drawable resource id asynchronously into the preview.
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.eight))
                .into(themeImageOne);

        Glide.with(this)
                .load(Integer.valueOf(R.drawable.nine))
                .into(themeImageTwo);

        // This preview is set directly on the view instead of through Glide.
        themeImageThree.setImageResource(R.drawable.one);

        Glide.with(this)
                .load(Integer.valueOf(R.drawable.four))
                .into(themeImageFour);

        Glide.with(this)
                .load(Integer.valueOf(R.drawable.threety))
                .into(themeImageFive);

        Glide.with(this)
                .load(Integer.valueOf(R.drawable.ten))
                .into(themeImageSix);


        // Each listener passes its image's position, 0 to 5, which is the number the other screens
        // switch on.
        themeImageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTheme(0);
            }
        });

        themeImageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTheme(1);
            }
        });

        themeImageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTheme(2);
            }
        });

        themeImageFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTheme(3);
            }
        });

        themeImageFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTheme(4);
            }
        });

        themeImageSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTheme(5);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just closes this screen without saving a choice.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
