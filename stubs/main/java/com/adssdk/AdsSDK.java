// Stand-in for the maker's ads SDK: no ad is shown.
package com.adssdk;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

public class AdsSDK {

    private static AdsSDK instance;

    public AdsSDK(Context context, boolean debug, String packageName) {
        instance = this;
    }

    public static AdsSDK getInstance() {
        return instance;
    }

    public void setPageCount(int pageCount) {
    }

    public void setAdoptiveBannerAdsOnView(RelativeLayout view, Activity activity, String sourceName) {
    }
}
