/*
 * Keeps a static reference to the running application and, in onCreate, builds AppConfig.instance
 * from it before setting initialized. Code such as Fav_Chap_Activity can then read
 * MainApplication.instance and AppConfig.instance.
 */
package com.bellario.hindibhagavadgita;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import android.content.Context;

import app.AppConfig;

/**
 * attachBaseContext runs before onCreate, so MultiDex.install(this) is called before any field below is set.
 */
public class MainApplication extends MultiDexApplication {

    public static boolean initialized;

    public static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfig.instance = new AppConfig(this);
        MainApplication.initialized = true;

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
