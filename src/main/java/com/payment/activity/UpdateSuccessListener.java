package com.payment.activity;

import androidx.appcompat.app.y_2;

import com.payment.util.ResultCallback;

/**
 * Callback for updateServer. On success it forwards through TokenCallback.forwardTokenError.
 */
public final class UpdateSuccessListener implements ResultCallback {
    public final TokenCallback callback;

    public UpdateSuccessListener(TokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        y_2.a(obj);
        TokenCallback.forwardTokenError(this.callback, null);
    }
}
