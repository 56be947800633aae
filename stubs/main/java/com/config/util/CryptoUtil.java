// Stand-in for the config library's crypto and remote-config helper: a stored per-install id; no remote config, it calls back at once.
package com.config.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class CryptoUtil {

    public interface onRemoteConfigLoad {
        void onRemoteConfigLoad();
    }

    public static String getUuidEncrypt(Context context) {
        return storedId(context, "uuid_encrypt");
    }

    public static void initRemoteConfig(Context context, onRemoteConfigLoad callback) {
        new Handler(Looper.getMainLooper()).post(callback::onRemoteConfigLoad);
    }

    static String storedId(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("config_install_ids", Context.MODE_PRIVATE);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }
}
