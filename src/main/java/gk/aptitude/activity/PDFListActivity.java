package gk.aptitude.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.helper.task.TaskRunner;
import com.helper.util.BaseUtil;
import com.mcq.fragment.MCQBaseFragment;

import gk.aptitude.AppApplication;
import gk.aptitude.R;
import gk.aptitude.bean.CategoryProperty;
import gk.aptitude.bean.ListBean;
import gk.aptitude.bean.ServerBean;
import gk.aptitude.fragment.CategoryFragment;
import gk.aptitude.fragment.CategoryListFragment;
import gk.aptitude.util.AppConstant;
import gk.aptitude.util.AptiBaseDbHelper;
import gk.aptitude.util.SupportUtil;

import java.util.concurrent.Callable;

/**
 * Screen for one category. A "Latest" tab is always shown, and a "Category" tab only when the
 * "data" extra is true. When opened with an article id, it also opens that article in
 * BrowserActivity.
 */
public class PDFListActivity extends BaseSessionAdsActivity {

    private ListBean listBean = null;
    private int position;
    private int catID;
    private boolean isWebView;
    private int image;
    private CategoryProperty categoryProperty;
    private String title = "";
    private PDFListActivity activity;

    private boolean isCategory;
    private int articleId;
    private CategoryActivity.ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_full);
        activity = this;
        // position indexes both apti_category and IMAGE_RES, so a value outside either array
        // throws here.
        position = getIntent().getIntExtra("position", 1);
        catID = getIntent().getIntExtra("cat_id", 0);
        // Defaults to true, so the "Category" tab appears unless the extra is explicitly false.
        isCategory = getIntent().getBooleanExtra("data", true);
        title = getResources().getStringArray(R.array.apti_category)[position];
        image = AppConstant.IMAGE_RES[position];
        final boolean isPush = getIntent().getBooleanExtra("Category", false);
        categoryProperty = (CategoryProperty) getIntent().getSerializableExtra("cat_property");
        // An article id of 0 means there is no article to open.
        if (isPush) {
            articleId = getIntent().getIntExtra("_Click_Article", 0);
            if (articleId != 0) {
                // Runs asynchronously. The tabs below are built without waiting for it.
                handleNotificationArticle();
            }
        }


        setupToolbar();
        setupViewPager();
        SupportUtil.initAds(findViewById(R.id.fl_adplaceholder), this, "chapter");


    }

    private void setupViewPager() {
        ViewPager viewPager = findViewById(R.id.vp_container);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter is set by setupViewPager(viewPager) after this listener is added.
                // Only MCQBaseFragment pages are refreshed on selection.
                if (adapter != null) {
                    Fragment fragment = adapter.getItem(position);
                    if (fragment != null) {
                        if (fragment instanceof MCQBaseFragment) {
                            ((MCQBaseFragment) fragment).onRefreshFragment();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setupViewPager(viewPager);


        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void handleNotificationArticle(){
        notificationArticleTask();

    }

    /**
     * The local lookup runs off the main thread. The listBean field is written there and read in
     * onComplete: if the article is not stored locally it is downloaded, otherwise it opens
     * directly.
     */
    private void notificationArticleTask(){
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                AppApplication.getInstance().getDBObject().callDBFunction(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        listBean = AppApplication.getInstance().getDBObject().getArticle(articleId, activity, catID);
                        return null;
                    }
                });
                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                if (listBean == null) {
                    downloadArticle();
                } else {
                    openPdf(listBean);
                }
            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new CategoryActivity.ViewPagerAdapter(getSupportFragmentManager());
        Fragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cat_id", catID);
        bundle.putInt("image", image);
        bundle.putInt("position", position);
        bundle.putBoolean("web_view", isWebView);
        bundle.putBoolean("_Click_Article", true);
        bundle.putSerializable("cat_property", categoryProperty);
        bundle.putBoolean("is_load", true);
        // With catID 0 the fragments get no query. With catID 5 the query is COLUMN_CAT_ID + "=5".
        if (catID != 0) {
            bundle.putString("query", AptiBaseDbHelper.COLUMN_CAT_ID + "=" + catID);
        }
        fragment.setArguments(bundle);
        adapter.addFrag(fragment, "Latest");

        if (isCategory) {
            fragment = new CategoryListFragment();
            // The "Category" tab receives the same bundle as "Latest".
            fragment.setArguments(bundle);
            adapter.addFrag(fragment, "Category");
        }

        Bundle bundle1 = new Bundle();
        bundle1.putInt("cat_id", catID);
        bundle1.putInt("image", image);
        bundle1.putBoolean("web_view", isWebView);
        bundle1.putSerializable("cat_property", categoryProperty);
        if (catID != 0) {
            bundle1.putString("query", AptiBaseDbHelper.COLUMN_FAV + "=1 AND " + AptiBaseDbHelper.COLUMN_CAT_ID + "=" + catID);
        }


        viewPager.setAdapter(adapter);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like back, and the item is still passed on to super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    private void downloadArticle() {
        BaseUtil.showDialog(this, "Downloading...", false);
        // Needs the "cat_property" extra on this path, since getHost is called on it.
        SupportUtil.downloadArticle(categoryProperty.getHost(), articleId + "", new SupportUtil.onArticleResponse() {
            @Override
            public void onCustomResponse(boolean isSuccess, ServerBean serverBean) {
                BaseUtil.hideDialog();
                if (isSuccess) {
                    ListBean listBean = new ListBean();
                    listBean.setText(serverBean.getTitle());
                    // The path is built as id + "/" + pdf, for example 12 and "a.pdf" give
                    // "12/a.pdf". It is passed to BrowserActivity as "data".
                    listBean.setDate(serverBean.getId() + "/" + serverBean.getPdf());
                    openPdf(listBean);
                } else {
                    Toast.makeText(PDFListActivity.this, "Error please try later", Toast.LENGTH_SHORT).show();
                    // On failure the activity closes after the toast.
                    finish();
                }
            }
        }, catID, true);
    }

    private void openPdf(ListBean listBean) {
        // A null or empty path opens nothing.
        if (!SupportUtil.isEmptyOrNull(listBean.getDate())) {
            Intent i = new Intent(this, BrowserActivity.class);
            i.putExtra("data", listBean.getDate());
            i.putExtra("Category", true);
            i.putExtra("Title", listBean.getText());
            startActivity(i);
        }
    }
}
