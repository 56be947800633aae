package com.payment.activity;

import com.payment.model.ErrorResponse;
import com.payment.util.ResultCallback;

/**
 * Callback for updateServer. On success it ends the flow through TokenCallback.forwardServerUpdated.
 */
public final class UpdateSuccessListener implements ResultCallback {
    public final TokenCallback callback;

    public UpdateSuccessListener(TokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        TokenCallback.forwardServerUpdated(this.callback, (ErrorResponse) result);
    }
}
