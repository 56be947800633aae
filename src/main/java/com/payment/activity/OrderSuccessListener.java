package com.payment.activity;

import androidx.appcompat.app.y_2;

import com.payment.util.PMTNetworkApi;
import com.payment.util.ResultCallback;

/**
 * Callback for createOrder. On success it moves to TokenCallback's payment-result step, which then
 * updates the server.
 */
public final class OrderSuccessListener implements ResultCallback {
    public final TokenCallback callback;
    public final PMTNetworkApi api;

    public OrderSuccessListener(TokenCallback callback, PMTNetworkApi api) {
        this.callback = callback;
        this.api = api;
    }

    @Override
    public final void onSuccess(Object obj) {
        y_2.a(obj);
        TokenCallback.forwardPaymentResult(this.callback, this.api, null);
    }
}
