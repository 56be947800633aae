// Small working replacement of the helper library's night-mode setting: a stored flag applied through AppCompatDelegate.
package com.helper.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public class DayNightPreference {

    private static final String PREFS = "helper_day_night", KEY = "night_mode";

    public static boolean isNightModeEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setNightMode(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, enabled).apply();
        AppCompatDelegate.setDefaultNightMode(enabled ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
