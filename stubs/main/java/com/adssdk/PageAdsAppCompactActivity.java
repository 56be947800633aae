// Stand-in for the ads SDK's activity base: a plain AppCompatActivity, no ad is shown.
package com.adssdk;

import androidx.appcompat.app.AppCompatActivity;

public class PageAdsAppCompactActivity extends AppCompatActivity {

    // Called by the real SDK when ads change; with no ads it is never called.
    public void onUpdatesAdsInUi() {
    }
}
