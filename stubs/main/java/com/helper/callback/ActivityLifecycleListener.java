// Small working replacement of the helper library's activity callback listener.
package com.helper.callback;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityLifecycleListener {

    default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityPaused(Activity activity) {
    }
}
