// Stand-in for the push service's token provider: a stable per-install token, never empty.
package com.config.util;

import android.content.Context;

public class PushTokenProvider {

    public static String getToken(Context context) {
        return CryptoUtil.storedId(context, "push_token");
    }
}
