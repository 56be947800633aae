// Stand-in for the maker's sign-in SDK: keeps the login state and user fields written through it; nobody is signed in otherwise, no login page.
package com.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.config.config.ConfigManager;
import com.google.gson.Gson;
import com.login.util.LoginUtil;

public class LoginSdk {

    private static LoginSdk instance;
    private final Context context;
    private final ConfigManager configManager;
    private String userImageUrl;

    private LoginSdk(Context context, ConfigManager configManager) {
        this.context = context.getApplicationContext();
        this.configManager = configManager;
    }

    public static LoginSdk getInstance(Context context, ConfigManager configManager) {
        instance = new LoginSdk(context, configManager);
        return instance;
    }

    public static LoginSdk getInstance() {
        return instance;
    }

    public static String getUserFirebaseId(Context context) {
        return LoginUtil.getPref(context).getString("userUid", "");
    }

    public static Gson getGson() {
        return ConfigManager.getGson();
    }

    public Context getContext() {
        return context;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public void openLoginPage(Context context, boolean isFromRegistration) {
        Toast.makeText(context, "Login is not available", Toast.LENGTH_SHORT).show();
    }

    public void openLoginPageCallBack(Context context, boolean isHeader, int position) {
        openLoginPage(context, isHeader);
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public boolean isRegComplete() {
        return pref().getBoolean("isRegComplete", false);
    }

    public void setRegComplete(boolean regComplete) {
        pref().edit().putBoolean("isRegComplete", regComplete).apply();
    }

    public void setLoginComplete(boolean loginComplete) {
        pref().edit().putBoolean("isLoginComplete", loginComplete).apply();
    }

    public String getUserId() {
        return pref().getString("auto_id", "");
    }

    public String getUserName() {
        return pref().getString("userName", "");
    }

    // A stored file name is resolved against the image address set by the app.
    public String getUserImage() {
        String photo = pref().getString("photoUrl", "");
        return photo.isEmpty() || photo.startsWith("http") ? photo : userImageUrl + photo;
    }

    private SharedPreferences pref() {
        return LoginUtil.getPref(context);
    }
}
