package com.payment.util;

import android.app.Activity;

/**
 * The payment callback the app hands to ConfigManager; the payment screen attaches itself to it.
 */
public interface PaymentListener {
    default void attach(Activity activity) {
    }
}
