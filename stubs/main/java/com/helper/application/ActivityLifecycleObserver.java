// Stand-in for the helper library's lifecycle observer: registration is accepted, nothing reads it.
package com.helper.application;

import android.app.Application;

public class ActivityLifecycleObserver {

    private static final ActivityLifecycleObserver instance = new ActivityLifecycleObserver();

    public static ActivityLifecycleObserver getInstance() {
        return instance;
    }

    public void register(Application application) {
    }
}
