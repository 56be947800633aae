// Stand-in for the quiz engine's test, bookmark and leaderboard screens: shows what it was asked to open.
package com.mcq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcq.bean.MCQCategoryProperty;

import java.util.TreeSet;

public class MCQStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        addLine(layout, getScreenTitle());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) {
                Object value = extras.get(key);
                if (value instanceof MCQCategoryProperty) value = ((MCQCategoryProperty) value).getTitle();
                addLine(layout, key + ": " + value);
            }
        }
        setContentView(layout);
    }

    protected String getScreenTitle() {
        return "Quiz engine stand-in: " + getIntent().getStringExtra("screen");
    }

    private void addLine(LinearLayout layout, String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        layout.addView(textView);
    }
}
