/*
 * Opens the settings screen. A SettingsFragment is placed in the activity's root content container
 * and the action bar is given a title and an up button. A background image is then chosen from the
 * theme choice, using the intent extra or the stored "CHOICES" preference with the same 0 to 5
 * numbering as the other screens.
 */
package com.bellario.hindibhagavadgita.Activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import app.screen.SettingsFragment;

import com.bellario.hindibhagavadgita.R;

public class Settings_Activity extends AppCompatActivity {
    public int choice;
    public int theme;
    public int savedChoice;
    public LinearLayout settingsLayout;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.PreferenceCategory);
        setContentView(R.layout.settings_activity);

        getSupportActionBar().setTitle("सेटिंग्स");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        settingsLayout = findViewById(R.id.linear);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(android.R.id.content,
                new SettingsFragment());
        fragmentTransaction.commit();
        prefs = getSharedPreferences("my_pref", MODE_PRIVATE);
        savedChoice = prefs.getInt("CHOICES", 1);

        // Overwritten below in both branches, so the intent extra decides.
        theme = savedChoice;

        choice = getIntent().getIntExtra("choice", 5);

        // 5 is the default for a missing extra and falls through to the stored value. Any other
        // value, including ones outside 0 to 5, is used directly.
        if (choice == 5) {
            theme = savedChoice;
        } else {
            theme = choice;
        }

        // Values outside 0 to 5 match no case and leave the layout's own background.
        switch(theme){
            case 0:settingsLayout.setBackgroundResource(R.drawable.eight);break;
            case 1:settingsLayout.setBackgroundResource(R.drawable.nine);break;
            case 2:settingsLayout.setBackgroundResource(R.drawable.one);break;
            // Theme 3 also switches to the dark preference style.
            case 3:setTheme(R.style.PreferenceCategory_Dark);settingsLayout.setBackgroundResource(R.drawable.four);break;
            case 4:settingsLayout.setBackgroundResource(R.drawable.threety);break;
            case 5:settingsLayout.setBackgroundResource(R.drawable.ten);break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes this screen rather than starting a new parent activity.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
