package com.selbevex.qh;

import android.app.Application;
import android.content.Context;

public class BasicApp extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
