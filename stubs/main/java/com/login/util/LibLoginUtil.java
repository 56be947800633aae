// Stand-in for the sign-in SDK's LibLoginUtil: the signed-in user's uuid, empty when nobody is signed in.
package com.login.util;

import android.content.Context;

public class LibLoginUtil {

    public static String getUserUuid(Context context) {
        return LoginUtil.getPref(context).getString("userUid", "");
    }
}
