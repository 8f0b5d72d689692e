package app;

import android.content.Context;

/**
 * App-wide settings, created once by MainApplication.
 */
public class AppConfig {
    public static AppConfig instance;

    // Default-preferences key of the picker's item transition time in ms.
    public String transitionTimeKey = "transition_time";

    public AppConfig(Context context) {
    }
}
