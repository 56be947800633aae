// Stand-in for the ads SDK's full native ad holder: no ad is shown.
package com.adssdk;

import android.widget.RelativeLayout;

public class NativeUnifiedAdsFullViewHolder extends NativeUnifiedAdsViewHolder {

    public NativeUnifiedAdsFullViewHolder(RelativeLayout container) {
    }
}
