// Stand-in for the quiz engine SDK: its test and bookmark screens are a plain screen showing what was asked for.
package com.mcq;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import com.adssdk.AdsSDK;
import com.config.config.ConfigManager;
import com.mcq.activity.MCQStandInActivity;
import com.mcq.bean.MCQCategoryProperty;
import com.mcq.bean.MCQTestProperty;
import com.mcq.listeners.MCQLoginCallback;
import com.mcq.listeners.MCQRatingListener;

public class MCQSdk {

    private static MCQSdk instance;
    private AdsSDK adsSDK;
    private ConfigManager configManager;
    private MCQRatingListener ratingListener;
    private SparseArray<String> updatedCategoryNames;
    private MCQLoginCallback loginCallback;
    private boolean bookmarkViewVisible;
    private boolean debugMode;

    public static MCQSdk getInstance() {
        if (instance == null) {
            instance = new MCQSdk();
        }
        return instance;
    }

    public MCQSdk setAdsSDK(AdsSDK adsSDK) {
        this.adsSDK = adsSDK;
        return this;
    }

    public MCQSdk setConfigManager(ConfigManager configManager) {
        this.configManager = configManager;
        return this;
    }

    public MCQSdk setRatingListener(MCQRatingListener ratingListener) {
        this.ratingListener = ratingListener;
        return this;
    }

    public MCQSdk setUpdatedCategoryNames(SparseArray<String> updatedCategoryNames) {
        this.updatedCategoryNames = updatedCategoryNames;
        return this;
    }

    public MCQSdk setLoginCallback(MCQLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
        return this;
    }

    public MCQSdk setBookmarkViewVisible(boolean bookmarkViewVisible) {
        this.bookmarkViewVisible = bookmarkViewVisible;
        return this;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void openBookmarkActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MCQStandInActivity.class).putExtra("screen", "bookmark"));
    }

    public void openMockTest(Activity activity, MCQTestProperty property) {
        MCQCategoryProperty category = property.getCategoryProperty();
        activity.startActivity(new Intent(activity, MCQStandInActivity.class)
                .putExtra("screen", "test")
                .putExtra("title", property.getTestTitle())
                .putExtra("time", property.getTime())
                .putExtra("cat_id", category.getCatId())
                .putExtra("query", category.getQuery()));
    }
}
