// Stand-in for the maker's app-feature library (update check, rating): no update is offered, no rating shown.
package com.appfeature;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.appfeature.interfaces.RemoteCallback;
import com.appfeature.interfaces.VersionCallback;

public class AppsFeature {

    public static AppsFeature getInstance(Activity activity, int versionCode) {
        return new AppsFeature();
    }

    public void addVersionCallback(VersionCallback callback) {
    }

    public void addRemoteCallback(int key, RemoteCallback callback) {
    }

    public void removeRemoteCallback(int key) {
    }

    public void init() {
    }

    public void showRating(RelativeLayout layout) {
    }
}
