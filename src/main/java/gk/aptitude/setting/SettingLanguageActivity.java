/*
 * Language chooser screen that lets the user pick English or Hindi and stores the choice through
 * SettingPreference. onCreate sets the layout, wires the clicks in initViews, then preselects a
 * row in updateViews. Tapping a row only moves the highlight and the isLanguageEng field; nothing
 * is saved until Done, which writes the language and marks the setting as completed. Close simply
 * finishes without saving and is shown only once the setting has been completed, so on a first run
 * Done is the on-screen way out.
 */
package gk.aptitude.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import gk.aptitude.R;
import gk.aptitude.util.SupportUtil;

public class SettingLanguageActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout llLanguageEnglish;
    private LinearLayout llLanguageHindi;
    private TextView tvLanguageEnglishTag;
    private TextView tvLanguageEnglish;
    private TextView tvLanguageHindiTag;
    private TextView tvLanguageHindi;
    private ImageView ivClose;

    /**
     * Holds the pending choice between row taps and Done, and is written only by
     * updateLanguageSelection.
     */
    private boolean isLanguageEng;

    private void initViews() {
        tvLanguageEnglishTag = findViewById(R.id.tvLanguageEnglishTag);
        tvLanguageEnglish = findViewById(R.id.tvLanguageEnglish);
        tvLanguageHindiTag = findViewById(R.id.tvLanguageHindiTag);
        tvLanguageHindi = findViewById(R.id.tvLanguageHindi);
        llLanguageEnglish = findViewById(R.id.llLanguageEnglish);
        llLanguageEnglish.setOnClickListener(this);
        llLanguageHindi = findViewById(R.id.llLanguageHindi);
        llLanguageHindi.setOnClickListener(this);

        View button = findViewById(R.id.btnDone);
        button.setOnClickListener(this);

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);

        // INVISIBLE rather than GONE keeps the close icon's space in the layout.
        if (SettingPreference.isLanguageSettingOpened(this))
            ivClose.setVisibility(View.VISIBLE);
        else
            ivClose.setVisibility(View.INVISIBLE);

    }

    /**
     * Must run after initViews because it restyles the found views; the two branches mirror each
     * other, giving the chosen row the selected backgrounds and white text and the other row the
     * unselected ones and grey text.
     */
    private void updateLanguageSelection(final boolean isLanguageEng) {
        this.isLanguageEng = isLanguageEng;
        if (isLanguageEng) {
            llLanguageEnglish.setBackgroundResource(R.drawable.bg_language_selected);
            llLanguageHindi.setBackgroundResource(R.drawable.bg_language_unselected);
            tvLanguageEnglishTag.setBackgroundResource(R.drawable.bg_language_tag_selected);
            tvLanguageHindiTag.setBackgroundResource(R.drawable.bg_language_tag_unselected);
            tvLanguageEnglishTag.setTextColor(Color.WHITE);
            tvLanguageHindiTag.setTextColor(Color.parseColor("#FF686767"));
            tvLanguageEnglish.setTextColor(Color.WHITE);
            tvLanguageHindi.setTextColor(Color.parseColor("#FF686767"));
        } else {
            llLanguageEnglish.setBackgroundResource(R.drawable.bg_language_unselected);
            llLanguageHindi.setBackgroundResource(R.drawable.bg_language_selected);
            tvLanguageEnglishTag.setBackgroundResource(R.drawable.bg_language_tag_unselected);
            tvLanguageHindiTag.setBackgroundResource(R.drawable.bg_language_tag_selected);
            tvLanguageEnglishTag.setTextColor(Color.parseColor("#FF686767"));
            tvLanguageHindiTag.setTextColor(Color.WHITE);
            tvLanguageEnglish.setTextColor(Color.parseColor("#FF686767"));
            tvLanguageHindi.setTextColor(Color.WHITE);
        }
    }

    /**
     * Does nothing once Done has been pressed at least once, so it can be called on every start
     * and shows the screen only until a choice is saved.
     */
    public static void initialOpen(Context context) {
        if (!SettingPreference.isLanguageSettingOpened(context))
            context.startActivity(new Intent(context, SettingLanguageActivity.class));
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, SettingLanguageActivity.class));
    }

    /**
     * Before the first completion the preselection follows SupportUtil.isHindi; afterwards it
     * follows the stored language flag.
     */
    private void updateViews(Context context) {
        if (!SettingPreference.isLanguageSettingOpened(context)) {
            if (SupportUtil.isHindi(context)) {
                updateLanguageSelection(false);
            } else
                updateLanguageSelection(true);
        } else {
            if (SettingPreference.isLanguageEnglish(getApplicationContext())) {
                updateLanguageSelection(true);
            } else {
                updateLanguageSelection(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnDone) {
            // The language is written before the completion flag, and both writes use apply, which
            // commits asynchronously.
            SettingPreference.setLanguage(this, isLanguageEng);
            SettingPreference.setLanguageSettingOpened(this, true);
            finish();
        } else if (v.getId() == R.id.llLanguageEnglish) {
            updateLanguageSelection(true);
        } else if (v.getId() == R.id.llLanguageHindi) {
            updateLanguageSelection(false);
        } else if (v.getId() == R.id.iv_close) {
            // Leaves the stored language unchanged, discarding any row taps.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SupportUtil.setTranslucentStatus(getWindow());
        setContentView(R.layout.activity_language_chooser);
        initViews();
        updateViews(this);
    }

}
