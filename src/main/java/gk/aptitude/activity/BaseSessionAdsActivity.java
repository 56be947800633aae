/*
 * Activity base that adds nothing beyond the ads SDK's page-ads activity.
 */
package gk.aptitude.activity;

import com.adssdk.PageAdsAppCompactActivity;

public class BaseSessionAdsActivity extends PageAdsAppCompactActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
