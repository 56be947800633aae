package com.payment.util;

import android.util.Log;

/**
 * Answer of one billing step.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    default void onError(Exception e) {
        Log.e("PaymentProcess", String.valueOf(e.getMessage()));
    }
}
