/*
 * Presents three tappable options whose labels and icons depend on whether the screen was opened
 * in training mode. In training mode the first two options open SelectCategoryActivity, with a
 * start flag of false or true, and the third starts a test; in challenge mode each option sets a
 * time of 19, 14 or 9 and starts a test with that time. Starting a test first asks the MCQ test
 * handler to fetch questions for this category's query, and the callback then builds an
 * MCQTestProperty and opens it through the MCQ SDK. The time field is written in onClick and read
 * later in openMCQTest, so it carries state between the tap and the callback.
 */
package gk.aptitude.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mcq.bean.MCQMockHomeBean;
import com.mcq.bean.MCQTestProperty;
import com.mcq.listeners.MCQTest;
import com.mcq.util.MCQUtil;

import gk.aptitude.AppApplication;
import gk.aptitude.R;
import gk.aptitude.bean.CategoryProperty;
import gk.aptitude.util.AptiBaseDbHelper;
import gk.aptitude.util.DbHelper;
import gk.aptitude.util.SupportUtil;

/**
 * Offers three options, either training modes or challenge levels with different time limits.
 */
public class MCQIntermediateActivity extends BaseSessionAdsActivity implements View.OnClickListener {

    /**
     * Each view array holds exactly three entries, matching the three option rows and the three
     * labels and images per mode.
     */
    private ImageView[] imageViews;
    private int position, catId, idFirst, idSec;
    private boolean isTrainingMode;
    private TextView[] textViews;
    /**
     * Stays 0 until a challenge option sets it; also passed to SelectCategoryActivity as
     * "_Click_Article".
     */
    private int time = 0;
    private String query = "";
    private String[] trainingMode = {"Individual", "Group", "All"};
    private String[] challengeMode = {"Beginner", "Intermediate", "Advanced"};
    private int[] trainingImg = {R.drawable.start_leaderboard, R.drawable.start_practice, R.drawable.start_bookmarks};
    private int[] challengeImg = {R.drawable.start_mcq, R.drawable.start_mock, R.drawable.start_quiz};
    private DbHelper dbHelper;
    private CategoryProperty categoryProperty;

    private void getDataFromArg() {
        // A missing "data" extra means training mode.
        isTrainingMode = getIntent().getBooleanExtra("data", true);
        catId = getIntent().getIntExtra("cat_id", 0);
        categoryProperty = (CategoryProperty) getIntent().getSerializableExtra("cat_property");
        position = getIntent().getIntExtra("position", 0);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("Title"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        dbHelper = AppApplication.getInstance().getDBObject();
        // Every test started here filters questions by this category id, e.g. catId 5 gives
        // "<column>=5".
        query = AptiBaseDbHelper.COLUMN_CAT_ID + "=" + catId;
    }

    private void handleMCQ(String title) {
        AppApplication.getInstance().getMcqTestHandler().handleNormalMcqQue20(categoryProperty.getHost(), true
                , catId, query, new MCQTest.DownloadWithQuery() {
                    @Override
                    public void openMCQ(boolean isSuccess, String message) {
                        // Only on success is the test opened; otherwise the handler's message is
                        // shown as a toast.
                        if (isSuccess) openMCQTest(title);
                        else
                            Toast.makeText(MCQIntermediateActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcqselection);
        // Reads the extras before any view is filled, because setDataInView depends on
        // isTrainingMode.
        getDataFromArg();
        // Views must be bound before click listeners and data are applied below.
        initView();
        setOnClickOnView();
        setDataInView();
        SupportUtil.initAds(findViewById(R.id.main_content), this
                , "mcq_attempt");
    }

    private void initView() {
        imageViews = new ImageView[3];
        textViews = new TextView[3];
        textViews[0] = findViewById(R.id.txt_first);
        textViews[1] = findViewById(R.id.txt_sec);
        textViews[2] = findViewById(R.id.txt_third);
        imageViews[0] = findViewById(R.id.img_first);
        imageViews[1] = findViewById(R.id.img_sec);
        imageViews[2] = findViewById(R.id.img_third);
    }

    private void openCategory(boolean isStart, String title) {
        Intent startNewIntent = new Intent(this, SelectCategoryActivity.class);
        startNewIntent.putExtra("cat_id", catId);
        startNewIntent.putExtra("data", isStart);
        startNewIntent.putExtra("position", position);
        startNewIntent.putExtra("Title", title);
        // Passes the current time field, 0 unless a challenge option was tapped earlier on this
        // screen.
        startNewIntent.putExtra("_Click_Article", time);
        startNewIntent.putExtra("cat_property", categoryProperty);
        startActivity(startNewIntent);
    }

    private void openMCQTest(String title) {
        Bundle b = new Bundle();
        b.putInt("cat_id", catId);
        b.putString("Title", title);
        b.putBoolean("Category", false);
        b.putString("query", query);
        b.putInt("_Click_Article", time);
        // The mock bean is built with 0 as its id argument, while catId still reaches the category
        // property below.
        MCQMockHomeBean mockHomeBean = MCQUtil.getMockHomeBean(title, 0, time, 1);
        MCQTestProperty testProperty = new MCQTestProperty()
                .setTestId(mockHomeBean.getId())
                .setTestTitle(mockHomeBean.getTitle())
                .setMockBean(mockHomeBean)
                .setResult(false)
                .setTime(time)
                .setCategoryProperty(MCQUtil.getCatProperty(categoryProperty, catId, query));
        AppApplication.getInstance().getMcqSdk().openMockTest(this, testProperty);
    }

    private void setDataInView() {
        String[] listData = isTrainingMode ? trainingMode : challengeMode;
        int[] listImage = isTrainingMode ? trainingImg : challengeImg;
        // Loops over the label array length, so each mode's labels must not outnumber the three
        // bound views.
        for (int i = 0; i < listData.length; i++) {
            textViews[i].setText(listData[i]);
            imageViews[i].setImageResource(listImage[i]);
        }
    }

    private void setOnClickOnView() {
        findViewById(R.id.rl_first).setOnClickListener(this);
        findViewById(R.id.rl_sec).setOnClickListener(this);
        findViewById(R.id.rl_third).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_first:
                if (isTrainingMode) openCategory(false, trainingMode[0]);
                else {
                    // Beginner gets the longest time; Intermediate gets 14 and Advanced 9, and
                    // each is set before handleMCQ so the callback sees it.
                    time = 19;
                    handleMCQ("Beginner");
                }
                break;
            case R.id.rl_sec:
                if (isTrainingMode) openCategory(true, trainingMode[1]);
                else {
                    time = 14;
                    handleMCQ("Intermediate");
                }
                break;
            case R.id.rl_third:
                // This training option reuses whatever time is held in the field at that moment.
                if (isTrainingMode) handleMCQ("Advance");
                else {
                    time = 9;
                    handleMCQ("Advance");
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_share:
                // Shares with an empty string as the first argument.
                SupportUtil.share("", this);
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu supplies the share action handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_aptitudemcq, menu);
        return true;
    }
}
