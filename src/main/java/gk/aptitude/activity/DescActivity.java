/*
 * Shows articles in a swipeable pager that opens on the clicked article, and lets the user mark
 * favourites, share a title and change the text size. onCreate runs setupToolbar, then initView,
 * then initDataSet; initDataSet uses mainView, so initView must come first. requestDataFromDB
 * loads the list in the background and then calls setData, which builds the DetailPagerAdapter.
 * The position field is shared by the pager, the menu icon and the read and favourite updates, and
 * onPageSelected keeps it current. If the database returns nothing for a notification launch, the
 * article is downloaded once and the load is repeated.
 */
package gk.aptitude.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.helper.task.TaskRunner;
import com.helper.util.BaseUtil;
import com.helper.util.DayNightPreference;

import gk.aptitude.AppApplication;
import gk.aptitude.R;
import gk.aptitude.adapter.DetailPagerAdapter;
import gk.aptitude.bean.CategoryProperty;
import gk.aptitude.bean.HomeBean;
import gk.aptitude.bean.ServerBean;
import gk.aptitude.util.AppPreferences;
import gk.aptitude.util.AptiBaseDbHelper;
import gk.aptitude.util.DbHelper;
import gk.aptitude.util.SupportUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class DescActivity extends BaseSessionAdsActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {


    private MenuItem menuFav;
    private FloatingActionButton fbMain, fbShare, fbFont;
    private ViewPager viewPager;
    private DetailPagerAdapter pagerAdapter;
    /**
     * Replaced as a whole only when a load returns rows. An empty load leaves the previous
     * contents in place.
     */
    private ArrayList<HomeBean> beanArrayList = new ArrayList<>();
    /**
     * clickedId comes from the "data" extra and tells fetchDescData which article to start on.
     */
    private int clickedId, position, catId;
    private DbHelper dbHelper;
    private String query = "";
    private boolean isDayMode;
    private View mainView;
    private boolean isNotification = false;
    private boolean isWebView;
    /**
     * Limits the notification download to one attempt, so a second empty load shows the error
     * instead of looping.
     */
    private boolean isFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desc);
        setupToolbar();
        initView();
        initDataSet();
        if (SupportUtil.isNotConnected(this)) {
            SupportUtil.showToastInternet(this);
        }
        SupportUtil.initAds(findViewById(R.id.llAds), this, "article_desc");

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * menuFav is null until onCreateOptionsMenu runs, so the icon is only updated once the menu
     * exists.
     */
    private void checkFav() {
        boolean isFav = beanArrayList.get(position).isFav();
        if (menuFav != null) {
            menuFav.setIcon(isFav ? R.drawable.fav_selected : R.drawable.fav_unselected);
        }
    }

    /**
     * Needs the "cat_property" extra for the host. On success it reloads from the database. By
     * then isFirst is false, so another empty result ends in the error toast.
     */
    private  void downloadArticle() {
        CategoryProperty property = (CategoryProperty) getIntent().getSerializableExtra("cat_property");
        BaseUtil.showDialog(this, "Downloading...", false);
        SupportUtil.downloadArticle(property.getHost(), clickedId + "", new SupportUtil.onArticleResponse() {
            @Override
            public void onCustomResponse(boolean isSuccess, ServerBean serverBean) {
                BaseUtil.hideDialog();
                if (isSuccess) {
                    requestDataFromDB();
                } else {
                    showErrorMessage();
                }
            }
        }, catId, false);
    }

    /**
     * The read flag is written as 1 only when the bean at the current position is not already
     * marked read.
     */
    private void checkRead() {
        boolean isRead = beanArrayList.get(position).isRead();
        if (!isRead) {
            updateArticle(AptiBaseDbHelper.COLUMN_READ, 1);
        }
    }

    /**
     * The visibility of the share button decides the state. Share and font buttons are shown or
     * hidden together, and the main button's arrow flips to match.
     */
    private void handleFloatingVisibility() {
        if (fbShare.getVisibility() == View.VISIBLE) {
            fbMain.setImageResource(R.drawable.ic_arrow_upward);
            setFloatingVisibility(View.GONE);
        } else {
            fbMain.setImageResource(R.drawable.ic_arrow_downward);
            setFloatingVisibility(View.VISIBLE);
        }
    }

    /**
     * Only one preference is stored: the zoom size for web view, otherwise the font size. Both
     * values are computed by the caller either way.
     */
    private void handleFontSize(int normalSize, int zoomSize) {

        if (isWebView) {
            AppPreferences.setZoomSize(this, zoomSize);
        } else {
            AppPreferences.setFontSize(this, normalSize);
        }
        updatePager();

    }


    private void initDataSet() {
        dbHelper = AppApplication.getInstance().getDBObject();
        // isDayMode is the inverse of the night-mode preference and picks both the root background
        // and the pager's colours.
        isDayMode = !DayNightPreference.isNightModeEnabled(this);
        query = getIntent().getStringExtra("query");
        clickedId = getIntent().getIntExtra("data", 0);
        catId = getIntent().getIntExtra("cat_id", 0);
        isWebView = getIntent().getBooleanExtra("web_view", false);
        isNotification = getIntent().getBooleanExtra("Category", false);
        mainView.setBackgroundColor(isDayMode ?
                Color.WHITE : Color.BLACK);
        requestDataFromDB();

    }

    /**
     * This activity handles the clicks of all three buttons and the pager's page changes.
     */
    private void initView() {
        viewPager = findViewById(R.id.vpDesc);
        fbMain = findViewById(R.id.fbMain);
        fbShare = findViewById(R.id.fbShare);
        fbFont = findViewById(R.id.fbFont);
        fbMain.setOnClickListener(this);
        fbShare.setOnClickListener(this);
        fbFont.setOnClickListener(this);
        mainView = findViewById(R.id.root);
        viewPager.addOnPageChangeListener(this);

    }

    private void openFontCustomizeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_font_customize, null);
        // The dialog's plus and minus buttons are routed to this activity's onClick, which adjusts
        // the size.
        dialogView.findViewById(R.id.ivFontIncrease).setOnClickListener(this);
        dialogView.findViewById(R.id.ivFontDecrease).setOnClickListener(this);
        builder.setView(dialogView);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }


    /**
     * fetchDescData fills a new list and returns the index of the clicked article in the
     * background. The callback hands both to beanArrayList and position on the main thread.
     */
    private void requestDataFromDB() {
        // The background thread fills a fresh list and a one-element array. The anonymous classes
        // can only capture final locals, so the array carries the position back to the callback.
        final ArrayList<HomeBean> loaded = new ArrayList<>();
        final int[] loadedPosition = new int[1];
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() {
                dbHelper.callDBFunction(new Callable<Void>() {
                    @Override
                    public Void call() {
                        loadedPosition[0] = dbHelper.fetchDescData(loaded, query, clickedId, catId, DescActivity.this);

                        return null;
                    }
                });

                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                // position is taken from the load even when it returned no rows.
                position = loadedPosition[0];
                if (loaded.size() > 0) {
                    beanArrayList.clear();
                    beanArrayList.addAll(loaded);
                }
                if (beanArrayList.size() > 0) {
                    // setData runs 100 ms later through a Handler bound to the callback thread's
                    // looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setData();
                        }
                    }, 100);
                } else {
                    // The download is tried only for a notification launch and only on the first
                    // empty result.
                    if (isNotification && isFirst) {
                        isFirst = !isFirst;
                        downloadArticle();
                    } else {
                        showErrorMessage();
                    }


                }
            }
        });
    }

    /**
     * Builds a new adapter on each call, using the current font size, then moves to position
     * before syncing the favourite icon and the read flag.
     */
    private void setData() {
        pagerAdapter = new DetailPagerAdapter(DescActivity.this, beanArrayList,
                AppPreferences.getFontSize(this));
        pagerAdapter.setDayMode(isDayMode);
        pagerAdapter.setWebView(isWebView);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        checkFav();
        checkRead();
    }

    @SuppressLint("RestrictedApi")
    private void setFloatingVisibility(int status) {
        fbShare.setVisibility(status);
        fbFont.setVisibility(status);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//For Back Button

    }

    /**
     * Shares the title of the current article followed by a newline.
     */
    private void share() {
        String shareBody = beanArrayList.get(position).getTitle();
        SupportUtil.share(shareBody + "\n", this);
    }

    private void showErrorMessage() {
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();

    }

    /**
     * The article is taken when the update is queued, so a later page change does not redirect it.
     */
    private void updateArticle(final String columnName, final int status) {
        final int id = beanArrayList.get(position).getId();
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() {
                dbHelper.callDBFunction(new Callable<Void>() {
                    @Override
                    public Void call() {
                        dbHelper.updateArticle(id,
                                columnName, status, catId, getApplicationContext());
                        return null;
                    }
                });

                return null;
            }
        });

    }

    /**
     * The bounds check covers a menu tap made before any data has loaded. The icon and the
     * in-memory bean are flipped first, and then the opposite value is written: fav true gives 1,
     * and 1 ^ 1 writes 0.
     */
    private void updateFavStatus() {
        if (beanArrayList.size() <= position) {
            return;
        }
        boolean isFav = beanArrayList.get(position).isFav();
        int fav = isFav ? 1 : 0;
        menuFav.setIcon(isFav ? R.drawable.fav_unselected : R.drawable.fav_selected);
        beanArrayList.get(position).setFav(!isFav);
        updateArticle(AptiBaseDbHelper.COLUMN_FAV, fav ^ 1);

    }


    /**
     * If the font dialog is used before setData, pagerAdapter is null, and the resulting exception
     * is caught and logged.
     */
    private void updatePager() {

        try {
            pagerAdapter.setTextSize(AppPreferences.getFontSize(this));
            pagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fbShare:
                share();
                break;

            case R.id.fbMain:
                handleFloatingVisibility();
                break;

            case R.id.fbFont:
                openFontCustomizeDialog();
                break;

            case R.id.ivFontIncrease:
                // Each step changes the font size by 1 and the zoom size by 10. For example, font
                // 16 becomes 17, and zoom 100 becomes 110.
                handleFontSize(AppPreferences.getFontSize(this) + 1, AppPreferences.getZoomSize(this) + 10);

                break;

            case R.id.ivFontDecrease:
                handleFontSize(AppPreferences.getFontSize(this) - 1, AppPreferences.getZoomSize(this) - 10);
                break;
        }

    }

    /**
     * The menu can be created before the data loads, so the icon is set only when position falls
     * inside the list.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.desc, menu);
        menuFav = menu.findItem(R.id.menuAddFav);
        if (beanArrayList.size() > position) {
            boolean isFav = beanArrayList.get(position).isFav();
            if (menuFav != null) {
                menuFav.setIcon(isFav ? R.drawable.fav_selected : R.drawable.fav_unselected);
            }
        }


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.menuAddFav) {

            updateFavStatus();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A bean with id 0 is treated as a page that is not an article: the buttons and the favourite
     * item are hidden. Any other page marks the article read and syncs the favourite icon.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onPageSelected(int position) {
        this.position = position;
        HomeBean bean = beanArrayList.get(position);
        if (bean.getId() == 0) {
            fbMain.setVisibility(View.GONE);
            fbMain.setImageResource(R.drawable.ic_arrow_upward);
            setFloatingVisibility(View.GONE);
            if (menuFav != null) {
                menuFav.setVisible(false);
            }

        } else {
            if (menuFav != null) {
                menuFav.setVisible(true);
            }

            checkRead();
            checkFav();
            fbMain.setVisibility(View.VISIBLE);
        }
        sendGA(bean);

    }

    private void sendGA(HomeBean bean) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
