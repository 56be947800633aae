/*
 * Builds a settings screen in code with a Language button, which opens SettingLanguageActivity,
 * and a row of A-, current size and A+ controls. Each font button adds its step to the font size
 * stored in AppPreferences and then redraws the label. The label is read back from the stored
 * value, not from a local counter.
 */
package gk.aptitude.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import gk.aptitude.setting.SettingLanguageActivity;
import gk.aptitude.util.AppPreferences;

/**
 * Settings: language and the article text size. Night mode is switched in the home drawer.
 */
public class SettingActivity extends AppCompatActivity {

    private TextView tvFontSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Settings");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);

        Button btnLanguage = new Button(this);
        btnLanguage.setText("Language");
        btnLanguage.setOnClickListener(v -> SettingLanguageActivity.open(this));
        layout.addView(btnLanguage);

        LinearLayout llFontSize = new LinearLayout(this);
        llFontSize.addView(fontButton("A-", -1));
        tvFontSize = new TextView(this);
        llFontSize.addView(tvFontSize);
        llFontSize.addView(fontButton("A+", 1));
        layout.addView(llFontSize);
        // Must run after tvFontSize is created above; it shows the stored size before any tap.
        showFontSize();
        setContentView(layout);
    }

    private Button fontButton(String label, int step) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(v -> {
            // For example, a stored 16 becomes 15 after A- and 17 after A+; no lower or upper
            // bound is applied here.
            AppPreferences.setFontSize(this, AppPreferences.getFontSize(this) + step);
            showFontSize();
        });
        return button;
    }

    private void showFontSize() {
        tvFontSize.setText("Article text size: " + AppPreferences.getFontSize(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
