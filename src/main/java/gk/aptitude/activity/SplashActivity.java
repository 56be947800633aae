/*
 * Builds the launch screen in code: the app name and two buttons. Each button stores the Aptitude
 * or Reasoning choice in AppData and then opens MainActivity with the same flag in the Category
 * extra. SettingLanguageActivity.initialOpen is called after the layout is set.
 */
package gk.aptitude.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import gk.aptitude.R;
import gk.aptitude.setting.SettingLanguageActivity;
import gk.aptitude.util.AppData;
import gk.aptitude.util.SupportUtil;

/**
 * Launcher and notification click target: offers the Aptitude and Reasoning home screens.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView tvTitle = new TextView(this);
        tvTitle.setText(R.string.app_name);
        tvTitle.setTextSize(24);
        layout.addView(tvTitle);
        layout.addView(homeButton("Aptitude", true));
        layout.addView(homeButton("Reasoning", false));
        setContentView(layout);
        SettingLanguageActivity.initialOpen(this);
    }

    private Button homeButton(String title, boolean isAptitude) {
        Button button = new Button(this);
        button.setText(title);
        button.setOnClickListener(v -> openHome(isAptitude));
        return button;
    }

    private void openHome(boolean isAptitude) {
        // Stored before the start, so the choice is set both in AppData and in the extra
        // MainActivity receives.
        AppData.getInstance().setHomePageData(isAptitude);
        startActivity(new Intent(this, MainActivity.class).putExtra("Category", isAptitude));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handled once the app knows this screen as current, which opens the notification's link.
        SupportUtil.handleNotification(this);
        // The extra is removed after handling, so a later onResume of the same intent, such as
        // returning from MainActivity, does not handle the notification again.
        getIntent().removeExtra("notification_data");
    }
}
