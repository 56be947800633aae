// Stand-in for the ads SDK's native ad holder: no ad is shown.
package com.adssdk;

public class NativeUnifiedAdsViewHolder {
}
