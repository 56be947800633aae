/*
 * Builds its screen in code: a RecyclerView that fills the space and, in group mode only, a Start
 * button below it. NetworkUtil supplies the rows for cat_id. The boolean array catSel is shared
 * with SelectCatAdapter, so a tap flips the entry and redraws that row. In individual mode a tap
 * passes one sub-category id to SpeedTestActivity.openTest; in group mode Start joins the checked
 * ids into an IN query. Title, time and cat_property from the intent go to the test unchanged.
 */
package gk.aptitude.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gk.aptitude.adapter.SelectCatAdapter;
import gk.aptitude.bean.CategoryBean;
import gk.aptitude.bean.CategoryProperty;
import gk.aptitude.util.AppConstant;
import gk.aptitude.util.AptiBaseDbHelper;
import gk.aptitude.util.NetworkListListener;
import gk.aptitude.util.NetworkUtil;
import gk.aptitude.util.SupportUtil;

import java.util.ArrayList;

/**
 * Lists the sub-categories of a category. Individual: a tap opens that sub-category's test.
 * Group ("data" true): rows are checked and Start opens one test for the chosen ones.
 */
public class SelectCategoryActivity extends BaseSessionAdsActivity implements SelectCatAdapter.OnCustomClick {

    private int catId, time;
    private boolean isGroup;
    private String title;
    private CategoryProperty categoryProperty;
    private RecyclerView recyclerView;
    private ArrayList<CategoryBean> categoryBeen;
    /**
     * Once data has arrived it has the same length as categoryBeen; before the first onSuccess it
     * is null.
     */
    private boolean[] catSel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catId = getIntent().getIntExtra("cat_id", 0);
        isGroup = getIntent().getBooleanExtra("data", false);
        // The position extra indexes IMAGE_RES directly; when the extra is absent the default 0
        // picks the first entry.
        int image = AppConstant.IMAGE_RES[getIntent().getIntExtra("position", 0)];
        title = getIntent().getStringExtra("Title");
        time = getIntent().getIntExtra("_Click_Article", 0);
        categoryProperty = (CategoryProperty) getIntent().getSerializableExtra("cat_property");
        setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A height of 0 with weight 1 lets the list take all the height the Start button leaves.
        layout.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        if (isGroup) {
            Button btnStart = new Button(this);
            btnStart.setText("Start");
            btnStart.setOnClickListener(v -> startGroupTest());
            layout.addView(btnStart);
        }
        setContentView(layout);

        new NetworkUtil(this).fetchCategoryListFragment(catId, AptiBaseDbHelper.COLUMN_CAT_ID + "=" + catId, image, new NetworkListListener<CategoryBean>() {
            @Override
            public void onSuccess(ArrayList<CategoryBean> data) {
                // Called again with the server's list: the choices stay while the rows do.
                if (catSel == null || catSel.length != data.size()) {
                    // For example, a list of 5 followed by another list of 5 keeps the ticks by
                    // position, while 5 followed by 6 starts a fresh all-false array.
                    catSel = new boolean[data.size()];
                }
                categoryBeen = data;
                // The adapter gets this same array object, so ticks set in onCustomItemClick
                // appear in its rows.
                SelectCatAdapter adapter = new SelectCatAdapter(data, SelectCategoryActivity.this, catSel);
                adapter.setMultiSelect(isGroup);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Exception error) {
            }

            @Override
            public void onDataRefresh(boolean isRefresh) {
            }
        });
    }

    @Override
    public void onCustomItemClick(int position) {
        if (isGroup) {
            // Reached only after onSuccess, since the adapter that calls this is created there
            // together with catSel.
            catSel[position] = !catSel[position];
            recyclerView.getAdapter().notifyItemChanged(position);
        } else {
            int subCatId = categoryBeen.get(position).getCategoryId();
            SpeedTestActivity.openTest(this, categoryProperty, title, subCatId, AptiBaseDbHelper.COLUMN_CAT_ID + "=" + subCatId, time);
        }
    }

    private void startGroupTest() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; catSel != null && i < catSel.length; i++) {
            if (catSel[i]) {
                // For example, ticks on rows 0 and 2 with ids 4 and 9 give "4,9"; a comma is added
                // only before the second and later ids.
                ids.append(ids.length() > 0 ? "," : "").append(categoryBeen.get(i).getCategoryId());
            }
        }
        // Also reached before the list has loaded, while catSel is still null.
        if (ids.length() == 0) {
            SupportUtil.showToastCentre(this, "Please choose at least one category");
            return;
        }
        // The parent catId becomes the test id, while the query covers the chosen sub-categories,
        // for example COLUMN_CAT_ID IN (4,9).
        SpeedTestActivity.openTest(this, categoryProperty, title, catId, AptiBaseDbHelper.COLUMN_CAT_ID + " IN (" + ids + ")", time);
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
