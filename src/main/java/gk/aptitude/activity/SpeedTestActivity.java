/*
 * Shows the MCQ_TIME rule and a Start button that opens a test for the cat_id passed in.
 * SelectCategoryActivity also uses the static openTest. It first asks the app's MCQ test handler
 * to prepare questions for the host and query. Only in the handler's success callback does it
 * build the mock bean and test property and open the test through the app's MCQ SDK.
 */
package gk.aptitude.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mcq.bean.MCQMockHomeBean;
import com.mcq.bean.MCQTestProperty;
import com.mcq.util.MCQUtil;

import gk.aptitude.AppApplication;
import gk.aptitude.bean.CategoryProperty;
import gk.aptitude.util.AppConstant;
import gk.aptitude.util.AptiBaseDbHelper;

/**
 * A timed test of the given category, asked for and opened as the challenge rows do.
 */
public class SpeedTestActivity extends BaseSessionAdsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cat_id defaults to 0; openTest calls getHost on cat_property, so that extra must be
        // present.
        int catId = getIntent().getIntExtra("cat_id", 0);
        CategoryProperty categoryProperty = (CategoryProperty) getIntent().getSerializableExtra("cat_property");
        setTitle("Speed Test");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView tvInfo = new TextView(this);
        tvInfo.setText("Answer as many questions as you can in " + AppConstant.MCQ_TIME + " minutes.");
        layout.addView(tvInfo);
        Button btnStart = new Button(this);
        btnStart.setText("Start");
        // The query selects only this category, and the time is MCQ_TIME, the same number the info
        // text shows.
        btnStart.setOnClickListener(v -> openTest(this, categoryProperty, "Speed Test", catId
                , AptiBaseDbHelper.COLUMN_CAT_ID + "=" + catId, AppConstant.MCQ_TIME));
        layout.addView(btnStart);
        setContentView(layout);
    }

    /**
     * Asks the test handler for the questions, then opens the test; on failure its message is toasted.
     */
    static void openTest(Activity activity, CategoryProperty categoryProperty, String title, int catId, String query, int time) {
        AppApplication.getInstance().getMcqTestHandler().handleNormalMcqQue20(categoryProperty.getHost()
                , true, catId, query, (success, message) -> {
                    // When preparation fails, the handler's message is toasted and nothing is
                    // opened.
                    if (!success) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    MCQMockHomeBean mockHomeBean = MCQUtil.getMockHomeBean(title, catId, time, 1);
                    // Test id and title come from the mock bean just built, and the category
                    // property is rebuilt from catId and query so the test carries the same
                    // category and query.
                    MCQTestProperty testProperty = new MCQTestProperty()
                            .setTestId(mockHomeBean.getId())
                            .setTestTitle(mockHomeBean.getTitle())
                            .setMockBean(mockHomeBean)
                            .setResult(false)
                            .setTime(time)
                            .setCategoryProperty(MCQUtil.getCatProperty(categoryProperty, catId, query));
                    AppApplication.getInstance().getMcqSdk().openMockTest(activity, testProperty);
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
