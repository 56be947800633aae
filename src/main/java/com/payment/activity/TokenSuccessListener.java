/*
 * Callback for the token request: on success it passes the TokenResponse and network API to the
 * activity, which then starts createPayment; on error it shows the exception message as the status
 * and hides the progress bar.
 */
package com.payment.activity;

import com.payment.model.TokenResponse;
import com.payment.util.PMTNetworkApi;
import com.payment.util.ResultCallback;

public final class TokenSuccessListener implements ResultCallback {
    public final PMTStartPaymentActivity activity;
    public final PMTNetworkApi api;

    public TokenSuccessListener(PMTStartPaymentActivity activity, PMTNetworkApi api) {
        this.activity = activity;
        this.api = api;
    }

    @Override
    public final void onSuccess(Object result) {
        PMTStartPaymentActivity.onTokenGenerated(this.activity, this.api, (TokenResponse) result);
    }

    @Override
    public void onError(Exception e) {
        PMTStartPaymentActivity.updateStatus(activity, e.getMessage());
        PMTStartPaymentActivity.hideProgress(activity);
    }
}
