/*
 * Shows one category's play levels in a two-column grid and starts a timed test when a reached
 * level is tapped. The category id, serialized category property, header image and optional query
 * come from the intent, and the stored play level for that category decides how many cells are
 * playable. A tap first asks the MCQ test handler to get questions for the category query, and
 * only on success builds an MCQTestProperty and opens the mock test through the MCQ SDK. The
 * stored level is read again on every resume so the grid stays current.
 */
package gk.aptitude.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mcq.bean.MCQMockHomeBean;
import com.mcq.bean.MCQTestProperty;
import com.mcq.util.MCQPreferences;
import com.mcq.util.MCQUtil;

import gk.aptitude.AppApplication;
import gk.aptitude.R;
import gk.aptitude.adapter.LevelAdapter;
import gk.aptitude.bean.CategoryProperty;
import gk.aptitude.setting.SettingPreference;
import gk.aptitude.util.AptiBaseDbHelper;
import gk.aptitude.util.SupportUtil;

/**
 * Shows the levels of a category in a grid; only levels already reached can be played.
 */
public class LevelActivity extends BaseSessionAdsActivity implements LevelAdapter.OnCustomClick {

    /**
     * Two-column grid of level cells; its adapter is created once in setUpList and reused on
     * resume.
     */
    private RecyclerView mRecyclerView;
    private Activity activity;
    private LevelAdapter mAdapter;
    /**
     * Taken from the "cat_id" extra, or from the stored MOCK_ID setting when that extra is absent;
     * it keys both the stored play level and the default query.
     */
    private int catId;
    private int image;
    private CategoryProperty categoryProperty;
    /**
     * Filter handed to the test handler and the category property; when the extra is empty it
     * becomes COLUMN_CAT_ID + "=" + catId, e.g. catId 7 gives "<column>=7".
     */
    private String query = "";
    private CollapsingToolbarLayout collapsingToolbarLayout = null;

    private void initObjects() {
        catId = getIntent().getIntExtra("cat_id"
                , SettingPreference.getId(activity, "MOCK_ID"));
        categoryProperty = (CategoryProperty) getIntent().getSerializableExtra("cat_property");
        image = getIntent().getIntExtra("image", 0);
        query = getIntent().getStringExtra("query");
        if (SupportUtil.isEmptyOrNull(query)) {
            query = AptiBaseDbHelper.COLUMN_CAT_ID + "=" + catId;
        }
        // Views and list need the layout, so this only works after setContentView has run in
        // onCreate.
        initViews();
        setUpList();
    }

    private void initViews() {
        mRecyclerView = findViewById(R.id.recycler_view);
        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    private void setUpList() {
        mAdapter = new LevelAdapter(this);
        // The adapter's level is the count of playable cells, checked again in onCustomItemClick.
        mAdapter.setLevel(MCQPreferences.getPlayLevel(activity, catId));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        // The title is set on the collapsing layout rather than the action bar, so it shows in
        // both expanded and collapsed states.
        collapsingToolbarLayout.setTitle("Play");
    }

    private void toolbarTextAppearance() {
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.expandedappbar);
        ImageView imageView = findViewById(R.id.backdrop);
        // With no "image" extra the resource id is 0, so no backdrop image is set.
        imageView.setImageResource(image);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level_layout);
        // Must be set before initObjects, which passes activity to SettingPreference and the grid
        // layout manager.
        this.activity = this;
        initObjects();
        setUpToolbar();
        // Depends on setUpToolbar having found collapsingToolbarLayout, so this order must stay.
        toolbarTextAppearance();
        SupportUtil.initAds(findViewById(R.id.main_content), this, "mcq_list");
    }

    @Override
    public void onCustomItemClick(int pos) {
        // Only positions below the reached level are playable: with level 3, taps on cells 0 to 2
        // start a test and any later cell is ignored.
        if (pos < mAdapter.getLevel()) {
            // Cells are zero-based, so position 0 is titled "Level 1".
            String title = "Level " + (1 + pos);
            AppApplication.getInstance().getMcqTestHandler().handleNormalMcqQue20(categoryProperty.getHost()
                    , true, catId, query, (success, error) -> {
                        // Failures reach the user only as a toast with the handler's error text.
                        if (success) openMCQTest(title);
                        else Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                    });
        }
    }

    private void openMCQTest(String title) {
        // The higher the reached level, the less time is given
        int time = 19 - MCQPreferences.getPlayLevel(this, catId);
        // Example: a stored play level of 4 gives a time of 19 - 4 = 15, used both here and in
        // setTime below.
        MCQMockHomeBean mockHomeBean = MCQUtil.getMockHomeBean(title, catId, time, 1);
        MCQTestProperty testProperty = new MCQTestProperty()
                .setTestId(mockHomeBean.getId())
                .setTestTitle(mockHomeBean.getTitle())
                .setMockBean(mockHomeBean)
                .setPlay(true)
                .setResult(false)
                .setTime(19 - MCQPreferences.getPlayLevel(this, catId))
                .setCategoryProperty(MCQUtil.getCatProperty(categoryProperty, catId, query));
        AppApplication.getInstance().getMcqSdk().openMockTest(activity, testProperty);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter created in onCreate exists by the first onResume; reading the level again
        // lets any change saved while another screen was in front show in the grid.
        mAdapter.setLevel(MCQPreferences.getPlayLevel(activity, catId));
        mAdapter.notifyDataSetChanged();
    }

}
