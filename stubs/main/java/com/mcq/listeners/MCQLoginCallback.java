// Stand-in for the quiz engine's login callback.
package com.mcq.listeners;

import android.content.Context;

public interface MCQLoginCallback {
    void openLoginWindow(Context context, LoginSuccessful loginCallback);

    interface LoginSuccessful {
    }
}
