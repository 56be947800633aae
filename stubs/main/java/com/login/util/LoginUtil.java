// Stand-in for the sign-in SDK's LoginUtil: the SDK's stored user fields, image loading.
package com.login.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.login.LoginSdk;

public class LoginUtil {

    public static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences("login_sdk", Context.MODE_PRIVATE);
    }

    public static boolean isEmptyOrNull(String s) {
        return TextUtils.isEmpty(s) || s.equalsIgnoreCase("null");
    }

    public static void updatePref(String key, String value) {
        getPref(LoginSdk.getInstance().getContext()).edit().putString(key, value).apply();
    }

    public static void loadUserImage(String url, ImageView imageView) {
        if (!isEmptyOrNull(url)) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }
}
