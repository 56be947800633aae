/*
 * Handles the createOrder result: casts it to a PaymentResponse and hands it, with the same
 * network API, to TokenCallback, which stores the payment and starts the server update.
 */
package com.payment.activity;

import com.payment.model.PaymentResponse;
import com.payment.util.PMTNetworkApi;
import com.payment.util.ResultCallback;

public final class OrderSuccessListener implements ResultCallback {
    public final TokenCallback callback;
    public final PMTNetworkApi api;

    public OrderSuccessListener(TokenCallback callback, PMTNetworkApi api) {
        this.callback = callback;
        this.api = api;
    }

    @Override
    public final void onSuccess(Object result) {
        TokenCallback.forwardPaymentResult(this.callback, this.api, (PaymentResponse) result);
    }
}
