// Small working replacement of the config library's ConfigUtil: connectivity from the system.
package com.config.util;

import android.content.Context;

import com.helper.util.BaseUtil;

public class ConfigUtil {

    // The loopback backend checks no app signature, so there is no security code.
    public static String getSecurityCode(Context context) {
        return "";
    }

    public static boolean isConnected(Context context) {
        return BaseUtil.isConnected(context);
    }
}
