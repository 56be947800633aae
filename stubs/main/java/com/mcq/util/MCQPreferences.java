// Small working replacement of the quiz engine's preferences: the shared preferences and the play level per category.
package com.mcq.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MCQPreferences {

    public static SharedPreferences getSharedPreferenceObj(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // The level reached in a category, 1 until one is stored.
    public static int getPlayLevel(Context context, int catId) {
        return getSharedPreferenceObj(context).getInt("play_level_" + catId, 1);
    }
}
