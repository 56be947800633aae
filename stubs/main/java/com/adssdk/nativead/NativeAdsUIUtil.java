// Stand-in for the ads SDK's native ad binder: no ad is shown.
package com.adssdk.nativead;

import android.app.Activity;

import com.adssdk.NativeUnifiedAdsViewHolder;

public class NativeAdsUIUtil {

    public static void bindUnifiedNativeAd(Activity activity, NativeUnifiedAdsViewHolder holder, boolean isSmallAd) {
    }
}
