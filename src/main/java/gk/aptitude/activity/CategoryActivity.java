/*
 * Shows one category as a tabbed pager and, when online, copies that category's content ids from
 * the server into the local database. onCreate reads the intent first, because the toolbar title,
 * the fragment bundles and the fetch all depend on catID, position and categoryProperty. The pager
 * holds a "Latest" list, an optional "Category" sub-list and a "Fav" list, each built from a
 * bundle that filters on the category. fetchLatestIds only asks the server when the shared network
 * queue holds an unfinished entry for catID, and it passes the parsed ids to dataInsert, which
 * writes them through the DbHelper.
 */
package gk.aptitude.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.config.config.ConfigManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.helper.task.TaskRunner;
import com.mcq.fragment.MCQBaseFragment;

import gk.aptitude.AppApplication;
import gk.aptitude.R;
import gk.aptitude.bean.CategoryProperty;
import gk.aptitude.bean.IdBean;
import gk.aptitude.fragment.CategoryFragment;
import gk.aptitude.fragment.CategoryListFragment;
import gk.aptitude.util.AppConstant;
import gk.aptitude.util.AppData;
import gk.aptitude.util.AptiBaseDbHelper;
import gk.aptitude.util.DbHelper;
import gk.aptitude.util.SupportUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class CategoryActivity extends BaseSessionAdsActivity {

    /**
     * A value of 0 means no category filter: the bundles then carry no "query" string.
     */
    private int catID;
    private CategoryProperty categoryProperty;
    private ViewPagerAdapter adapter;
    /**
     * position indexes both R.array.menu and AppConstant.IMAGE_RES, so it must be valid for both
     * arrays.
     */
    private int image, position;
    private boolean isCategory, isWebView;
    private String title = "";
    /**
     * When isRepeat is set, isSecond allows exactly one follow-up request; the flag is cleared
     * before that request starts.
     */
    private boolean isRepeat = false;
    private boolean isSecond = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // The intent must be read first, since the toolbar and pager setup below use title, catID
        // and the bundles built from these fields.
        initDataFromArg();
        setupToolbar();
        setupViewPager();
        // The first request sends AppConstant.MAX_VALUE as max_content_id. A follow-up request
        // sends the last id of the previous page instead.
        fetchLatestIds(AppConstant.MAX_VALUE);
        SupportUtil.initAds(findViewById(R.id.llAds), this, "subject");
    }

    /**
     * The async task body is empty, so the insert happens in the completion callback. It runs
     * inside callDBFunction and stores the ids under the current catID.
     */
    private void dataInsert(List<IdBean> idBeen) {
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() {

                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                final DbHelper dbHelper = AppApplication.getInstance().getDBObject();
                dbHelper.callDBFunction(new Callable<Void>() {

                    @Override
                    public Void call() {

                        dbHelper.insertArticleId(idBeen, catID, getApplicationContext());

                        return null;
                    }
                });
            }
        });
    }

    /**
     * The request goes out only when the device is connected and the network queue maps catID to
     * false. A missing entry or a true entry returns without any request.
     */
    private void fetchLatestIds(final long id) {

        if (!SupportUtil.isNotConnected(this)) {

            if (AppData.getInstance().getNetworkQue().get(catID) != null) {

                Boolean isFinish = AppData.getInstance().getNetworkQue().get(catID);
                if (isFinish) {
                    return;
                }
            } else {
                return;
            }

            // Sends two parameters: the category id and the upper id bound, both as strings.
            Map<String, String> map = new HashMap<>(2);

            map.put("id", "" + catID);
            map.put("max_content_id", "" + id);

            // Depends on categoryProperty having come from the intent. Its host selects the server
            // for this category.
            AppApplication.getInstance().getConfigManager().getData(0, categoryProperty.getHost(), "get-content-and-subcat-ids-by-cat-id", map, new ConfigManager.OnNetworkCall() {
                @Override
                public void onComplete(boolean isDone, final String response) {
                    if (isDone && !SupportUtil.isEmptyOrNull(response)) {
                        try {

                            // A TypeToken keeps the generic List<IdBean> type, which Gson needs to
                            // build IdBean elements rather than maps.
                            Type type = new TypeToken<List<IdBean>>() {
                            }.getType();

                            List<IdBean> idBeen = ConfigManager.getGson().fromJson(response, type);

                            if (idBeen != null && idBeen.size() > 0) {
                                dataInsert(idBeen);
                                // This is the paging step. For example, if the page ends with id
                                // 420, the single follow-up request sends max_content_id 420.
                                if (isRepeat && isSecond) {
                                    isSecond = false;
                                    fetchLatestIds(idBeen.get(idBeen.size() - 1).getId());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds a new Bundle on each call, so each caller can set its own "is_load" without affecting
     * the others. For catID 5 the query is COLUMN_CAT_ID + "=5".
     */
    private Bundle getCategoryBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("cat_id", catID);
        bundle.putInt("image", image);
        bundle.putInt("position", position);
        bundle.putBoolean("web_view", isWebView);
        bundle.putSerializable("cat_property", categoryProperty);
        if (catID != 0) {
            String query = AptiBaseDbHelper.COLUMN_CAT_ID + "=" + catID;
            bundle.putString("query", query);
        }
        return bundle;
    }

    /**
     * Defaults when extras are absent: position 1, catID 0, category tab shown, web view on.
     */
    private void initDataFromArg() {
        position = getIntent().getIntExtra("position", 1);
        catID = getIntent().getIntExtra("cat_id", 0);
        isCategory = getIntent().getBooleanExtra("data", true);
        isWebView = getIntent().getBooleanExtra("web_view", true);

        title = getResources().getStringArray(R.array.menu)[position];
        image = AppConstant.IMAGE_RES[position];
        categoryProperty = (CategoryProperty) getIntent().getSerializableExtra("cat_property");
        // When the "Category" flag is set and "_Click_Article" is non-zero, the article opens in
        // DescActivity at once, filtered by its id. This activity still builds its own screen
        // underneath.
        boolean isNotification = getIntent().getBooleanExtra("Category", false);
        if (isNotification) {
            int id_article = getIntent().getIntExtra("_Click_Article", 0);
            if (id_article != 0) {
                Intent intent = new Intent(this, DescActivity.class);
                intent.putExtra("data", id_article);
                intent.putExtra("query", AptiBaseDbHelper.COLUMN_ID + "=" + id_article);
                intent.putExtra("cat_id", catID);
                intent.putExtra("Category", isNotification);
                intent.putExtra("web_view", isWebView);
                intent.putExtra("cat_property", categoryProperty);
                startActivity(intent);
            }
        }

    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//For Back Button

    }

    /**
     * The listener is attached before the adapter exists, which is why onPageSelected checks
     * adapter for null.
     */
    private void setupViewPager() {

        ViewPager viewPager = findViewById(R.id.viewpager);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (adapter != null) {
                    // getItem returns the stored fragment instance, so the refresh reaches the
                    // fragment already in the pager.
                    Fragment fragmentItem = adapter.getItem(position);
                    if (fragmentItem != null && fragmentItem instanceof MCQBaseFragment) {
                        ((MCQBaseFragment) fragmentItem).onRefreshFragment();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupViewPager(viewPager);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // The tabs take their labels from the adapter's getPageTitle, in the order the fragments
        // were added.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The order of addFrag calls fixes the tab order: Latest, then Category when isCategory is
     * true, then Fav.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Fragment all = new CategoryFragment();
        Fragment fav = new CategoryFragment();

        Bundle bundle = getCategoryBundle();
        // Only the Latest tab gets is_load true. The other tabs get false.
        bundle.putBoolean("is_load", true);
        all.setArguments(bundle);
        adapter.addFrag(all, "Latest");
        Bundle categoryBundle = getCategoryBundle();
        categoryBundle.putBoolean("is_load", false);

        if (isCategory) {
            Fragment category = new CategoryListFragment();
            category.setArguments(categoryBundle);
            adapter.addFrag(category, "Category");
        }

        // The Fav bundle is built by hand rather than through getCategoryBundle, so it carries no
        // "position" extra.
        Bundle favBundle = new Bundle();
        favBundle.putInt("cat_id", catID);
        favBundle.putInt("image", image);
        favBundle.putBoolean("web_view", isWebView);
        favBundle.putSerializable("cat_property", categoryProperty);
        favBundle.putBoolean("is_load", false);


        if (catID != 0) {
            // Adds a favourite filter to the category filter. For catID 5 this gives COLUMN_FAV +
            // "=1 AND " + COLUMN_CAT_ID + "=5".
            String query = AptiBaseDbHelper.COLUMN_FAV + "=1 AND " + AptiBaseDbHelper.COLUMN_CAT_ID + "=" + catID;
            favBundle.putString("query", query);
        }
        fav.setArguments(favBundle);
        adapter.addFrag(fav, "Fav");
        viewPager.setAdapter(adapter);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow acts as back, but the method still falls through to the superclass
            // call.
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps fragments and titles in two parallel lists, which addFrag fills together so that index
     * i of each matches. The capacity of 3 equals the largest number of tabs setupViewPager adds.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>(3);
        private final List<String> mFragmentTitleList = new ArrayList<>(3);

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
