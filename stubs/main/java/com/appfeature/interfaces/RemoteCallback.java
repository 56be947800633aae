// Stand-in for the app-feature library's remote-config callback.
package com.appfeature.interfaces;

import com.appfeature.utility.RemoteModel;

public interface RemoteCallback {
    void onComplete(String status, RemoteModel remoteModel);

    void onError(String error);
}
