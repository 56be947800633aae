/*
 * Hosts the premium plan list. It reads an optional source tag from the launching intent, falls
 * back to "default" when the tag is absent or empty, and hands the activity and tag to
 * PremiumListLoader to load the list. The toolbar gets an up arrow that acts as back and has no
 * shadow.
 */
package com.payment.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.config.R;
import com.payment.util.PremiumListLoader;

public class PMTPremiumListActivity extends AppCompatActivity {

    private void setupToolBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setElevation(0.0F);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pmt_activity_premium_list);
        String source = getIntent().getStringExtra("source");
        if (TextUtils.isEmpty(source)) {
            source = "default";
        }
        new PremiumListLoader(this, source).load();
        setupToolBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
