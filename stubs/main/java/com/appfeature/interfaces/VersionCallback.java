// Stand-in for the app-feature library's version-update callback.
package com.appfeature.interfaces;

import com.appfeature.utility.UIModel;

public interface VersionCallback {
    void showVersionDialog(Boolean isForceUpdate, UIModel uiModel);
}
