/*
 * Static helpers for the payment flow: checking a mobile number and toasting the payment start
 * failure message.
 */
package com.payment.util;

import android.app.Activity;

import com.helper.util.BaseUtil;

public class PaymentUtils {

    // A ten-digit mobile number.
    public static boolean isValidNumber(String number) {
        return number.trim().matches("\\d{10}");
    }

    public static void handleInitFailure(Activity activity) {
        BaseUtil.showToast(activity, "Error in initializing payment. Please try later.");
    }
}
