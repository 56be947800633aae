// Small working replacement of the quiz engine's logger.
package com.mcq.util;

import android.util.Log;

public class Logger {

    public static void e(String message) {
        Log.e("MCQ", String.valueOf(message));
    }
}
