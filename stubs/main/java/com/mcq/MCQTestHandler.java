// Stand-in for the quiz engine's question download: succeeds when online, no questions are fetched.
package com.mcq;

import android.content.Context;

import com.config.util.ConfigUtil;
import com.mcq.listeners.MCQTest;

public class MCQTestHandler {

    private final Context context;

    public MCQTestHandler(Context context) {
        this.context = context;
    }

    public void handleNormalMcqQue20(String host, boolean isMock, int catId, String query, MCQTest.DownloadWithQuery callback) {
        if (ConfigUtil.isConnected(context)) {
            callback.openMCQ(true, "");
        } else {
            callback.openMCQ(false, "No Internet Connection");
        }
    }
}
