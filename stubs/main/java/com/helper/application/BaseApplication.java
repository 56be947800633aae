// Small working replacement of the maker's helper library: application base that forwards activity callbacks.
package com.helper.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.helper.callback.ActivityLifecycleListener;
import com.helper.util.DayNightPreference;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseApplication extends Application {

    private final Map<Integer, ActivityLifecycleListener> listeners = new LinkedHashMap<>();
    private boolean libsStarted = false;

    @Override
    public void onCreate() {
        super.onCreate();
        DayNightPreference.setNightMode(this, DayNightPreference.isNightModeEnabled(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                startLibs();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                startLibs();
                for (ActivityLifecycleListener l : new ArrayList<>(listeners.values())) {
                    l.onActivityCreated(activity, savedInstanceState);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                for (ActivityLifecycleListener l : new ArrayList<>(listeners.values())) {
                    l.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (ActivityLifecycleListener l : new ArrayList<>(listeners.values())) {
                    l.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    // Once, before the first screen's onCreate (onActivityCreated covers API levels below 29).
    private void startLibs() {
        if (!libsStarted) {
            libsStarted = true;
            initLibs();
        }
    }

    public void initLibs() {
    }

    public boolean isDebugMode() {
        return false;
    }

    public void addActivityLifecycleListener(int key, ActivityLifecycleListener listener) {
        listeners.put(key, listener);
    }
}
