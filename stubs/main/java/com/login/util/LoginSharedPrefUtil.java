// Stand-in for the sign-in SDK's LoginSharedPrefUtil: the library's own stored values (earlier login, cached server answers).
package com.login.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.login.LoginSdk;

public class LoginSharedPrefUtil {

    private static SharedPreferences pref() {
        return LoginSdk.getInstance().getContext().getSharedPreferences("login_shared_pref", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return pref().getString(key, "");
    }

    public static void setLibPrimeActivatedUsers(String value) {
        pref().edit().putString("lib_prime_activated_users", value).apply();
    }

    public static void setDataProfileMetadataSelectModels(String value) {
        pref().edit().putString("data_profile_metadata_select_models", value).apply();
    }

    public static String getClassId() {
        return getString("class_id");
    }
}
