/*
 * Reads and writes three strings in the private pmt_user_prefs preferences file, using one key
 * each for name, email and number. Each getter returns an empty string when nothing was stored.
 */
package com.payment.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The buyer's name, email and number, stored on the device.
 */
public class UserPrefs {
    private static final String NAME = "name", EMAIL = "email", NUMBER = "number";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("pmt_user_prefs", Context.MODE_PRIVATE);
    }

    private static void set(Context context, String key, String value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a get
        // right after a set already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getName(Context context) {
        return prefs(context).getString(NAME, "");
    }

    public static String getEmail(Context context) {
        return prefs(context).getString(EMAIL, "");
    }

    public static String getNumber(Context context) {
        return prefs(context).getString(NUMBER, "");
    }

    public static void setName(Context context, String value) {
        set(context, NAME, value);
    }

    public static void setEmail(Context context, String value) {
        set(context, EMAIL, value);
    }

    public static void setNumber(Context context, String value) {
        set(context, NUMBER, value);
    }
}
