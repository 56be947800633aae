/*
 * Shows one category's item list inside a collapsing-toolbar screen: onCreate reads the launching
 * Intent's extras into fields, builds a list query, and hands everything to a CategoryFragment
 * placed in R.id.container. It then sets the toolbar title and header image. The query chosen in
 * setCategoryData also decides whether the bookmark menu is shown. Picking that menu item
 * relaunches this same activity with the stored fields and a favourites filter appended to the
 * query.
 */
package gk.aptitude.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import gk.aptitude.R;
import gk.aptitude.bean.CategoryProperty;
import gk.aptitude.fragment.CategoryFragment;
import gk.aptitude.util.AptiBaseDbHelper;
import gk.aptitude.util.SupportUtil;

public class SubCatActivity extends BaseSessionAdsActivity {

    /**
     * Kept as fields so onOptionsItemSelected can forward them when relaunching for bookmarks.
     */
    private String title, query;
    private int catID, subCatID, image, position;
    private CategoryProperty categoryProperty;

    private CollapsingToolbarLayout collapsingToolbarLayout = null;
    /**
     * Set in setCategoryData during onCreate and read by onCreateOptionsMenu; stays false when no
     * fragment is added.
     */
    private boolean isMenu = false;

    /**
     * Does nothing when categoryId is 0, so a launch without a cat_id extra shows an empty
     * container and no menu. isMenu is false when the query already filters on COLUMN_FAV, as the
     * screen opened from the bookmark action does, so that screen offers no bookmark item of its
     * own.
     */
    private void setCategoryData(int categoryId, int subCateId, int image, boolean isCategory, String query, boolean isTypePdf) {
        if (categoryId != 0) {
            Fragment fragment = new CategoryFragment();

            isMenu = !query.contains(AptiBaseDbHelper.COLUMN_FAV);
            Bundle bundle = new Bundle();
            bundle.putInt("cat_id", categoryId);
            bundle.putInt("data", subCateId);
            bundle.putInt("image", image);
            bundle.putString("query", query);
            bundle.putBoolean("_Click_Article", isTypePdf);
            bundle.putBoolean("is_load", true);
            bundle.putSerializable("cat_property", categoryProperty);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbarLayout = findViewById(R.id.collapse_toolbar);
        collapsingToolbarLayout.setTitle(title);
    }


    private void toolbarTextAppearance() {

        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        collapsingToolbarLayout
                .setExpandedTitleTextAppearance(R.style.ExpandedAppBar);

        ImageView imageView = findViewById(R.id.parallaxImage);
        imageView.setImageResource(image);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_collapse);

        catID = getIntent().getIntExtra("cat_id", 0);
        subCatID = getIntent().getIntExtra("data", 0);
        image = getIntent().getIntExtra("image", 0);
        position = getIntent().getIntExtra("position", 0);
        title = getIntent().getStringExtra("Title");
        boolean isCategory = getIntent().getBooleanExtra("Category", false);
        boolean isTypePdf = getIntent().getBooleanExtra("type", false);
        query = getIntent().getStringExtra("query");

        categoryProperty = (CategoryProperty) getIntent().getSerializableExtra("cat_property");

        // With no query extra, rows are listed by sub-category: a data extra of 5 gives
        // COLUMN_SUB_CAT_ID + "=5", and a missing data extra gives "=0".
        if (SupportUtil.isEmptyOrNull(query)) {
            query = AptiBaseDbHelper.COLUMN_SUB_CAT_ID + "=" + subCatID;
        }

        setCategoryData(catID, subCatID, image, isCategory, query, isTypePdf);

        // This must run before toolbarTextAppearance(), which uses the collapsingToolbarLayout
        // assigned here.
        setUpToolbar();

        toolbarTextAppearance();

        SupportUtil.initAds(findViewById(R.id.ll_ads), this, "subject");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isMenu) {
            getMenuInflater().inflate(R.menu.bookmark, menu);
        }
        // Returning true still displays the menu, which is empty when isMenu is false.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_bookmark) {
            // The new Intent carries no data extra, but its query is non-empty, so the relaunched
            // screen keeps the query built here instead of rebuilding one from sub-category 0.
            Intent i = new Intent(this, SubCatActivity.class);
            i.putExtra("position", position);
            i.putExtra("cat_id", catID);
            i.putExtra("_Click_Article", true);
            i.putExtra("Title", title);
            i.putExtra("image", image);
            i.putExtra("cat_property", categoryProperty);
            // For a query of COLUMN_SUB_CAT_ID + "=5" this yields that condition followed by " AND
            // " + COLUMN_FAV + "=1", so only favourite rows are listed.
            i.putExtra("query", query + " AND " + AptiBaseDbHelper.COLUMN_FAV + "=1");
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }
}
