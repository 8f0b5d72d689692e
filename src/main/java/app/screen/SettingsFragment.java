package app.screen;

import android.content.SharedPreferences;

/**
 * The change callback is empty, so a new value applies only where a screen rereads preferences.
 */
public class SettingsFragment extends a.r.f_2 implements
        SharedPreferences.OnSharedPreferenceChangeListener {



    public String title;


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }
}
