/*
 * Keeps the running Application in a static field from onCreate on, so getInstance gives null
 * before that. Each screen view is only written as an info log line tagged Analytics.
 */
package com.hd.flashlled;

import android.app.Application;
import android.util.Log;

public class AnalyticsApplication extends Application {

    private static AnalyticsApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AnalyticsApplication getInstance() {
        return instance;
    }

    public void trackScreenView(String screenName) {
        Log.i("Analytics", "Screen view: " + screenName);
    }
}
