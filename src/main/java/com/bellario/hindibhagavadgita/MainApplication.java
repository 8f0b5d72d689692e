package com.bellario.hindibhagavadgita;

import a.q.a_2;
import a.q.b_2;

import android.content.Context;

import app.AppConfig;

/**
 * attachBaseContext runs before onCreate, so a_2.b(this) is called before any field below is set.
 */
public class MainApplication extends b_2 {

    public static boolean initialized;

    public static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Fav_Chap_Activity reads AppConfig.instance through MainApplication.instance, so both
        // must be assigned here before any activity starts.
        AppConfig.instance = new AppConfig(this);
        // Set last, so initialized is true only once instance and AppConfig.instance exist.
        MainApplication.initialized = true;

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a_2.b(this);
    }
}
