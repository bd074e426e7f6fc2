package com.quicksdk.apiadapter.game5535;

import android.app.Activity;

// The SDK adapter: the host app's activity hands itself over, and resource ids are looked up by name in its app.
public final class ActivityAdapter {
    private static Activity activity;

    public static void onCreate(Activity activity) {
        ActivityAdapter.activity = activity;
    }

    public static int getResId(String name, String type) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }
}
