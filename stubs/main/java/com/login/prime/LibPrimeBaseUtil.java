// Stand-in for the sign-in SDK's prime helper: the notification pre-dialog always answers positive, no dialog shown.
package com.login.prime;

import androidx.appcompat.app.AppCompatActivity;

public class LibPrimeBaseUtil {

    private static final LibPrimeBaseUtil instance = new LibPrimeBaseUtil();

    public interface DialogCallback {
        void onResult(boolean isPositive);
    }

    public static LibPrimeBaseUtil getInstance() {
        return instance;
    }

    public void handleNotificationDialog(AppCompatActivity activity, DialogCallback callback) {
        callback.onResult(true);
    }
}
