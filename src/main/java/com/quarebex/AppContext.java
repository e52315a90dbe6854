package com.quarebex;

import android.app.Application;

/**
 * The Application: login state, the stored user, the session token and the preferences the screens share.
 */
public class AppContext extends Application {

    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
