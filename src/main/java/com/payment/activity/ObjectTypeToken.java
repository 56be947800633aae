/*
 * Gson type token for plain Object, carrying the payment activity it was built with.
 */
package com.payment.activity;

import com.google.gson.reflect.TypeToken;

class ObjectTypeToken extends TypeToken<Object> {
    final PMTStartPaymentActivity activity;

    ObjectTypeToken(PMTStartPaymentActivity activity) {
        this.activity = activity;
    }
}
