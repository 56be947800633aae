/*
 * Shows one category's articles or PDFs in a swipe-to-refresh list that always renders from the
 * local database and uses the server only to fill that database. onCreateView reads the arguments,
 * binds views and attaches a HomeAdapter over the shared homeBeen list. requestDataFromDB reads
 * rows on a background task and swaps them into homeBeen in its callback. On the first load it
 * also asks the server for the newest content, and dataInsert stores any answer and reads the
 * database again. Paging first fetches content for ids from fetchLatestEmptyIds, then falls back
 * to asking for content older than the last row, with isNetWorkCall allowing one request at a
 * time.
 */
package gk.aptitude.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.config.config.ConfigManager;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.helper.task.TaskRunner;
import com.helper.util.BaseUtil;
import com.mcq.util.Logger;

import gk.aptitude.AppApplication;
import gk.aptitude.R;
import gk.aptitude.activity.DescActivity;
import gk.aptitude.activity.DownloadPdfActivity;
import gk.aptitude.adapter.HomeAdapter;
import gk.aptitude.bean.CategoryBean;
import gk.aptitude.bean.CategoryProperty;
import gk.aptitude.bean.ListBean;
import gk.aptitude.bean.ServerBean;
import gk.aptitude.util.AppConstant;
import gk.aptitude.util.AppPreferences;
import gk.aptitude.util.AptiBaseDbHelper;
import gk.aptitude.util.DbHelper;
import gk.aptitude.util.SupportUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class CategoryFragment extends BaseFragment implements HomeAdapter.OnLoadMore, HomeAdapter.OnClick, HomeAdapter.OnNextLoad, SwipeRefreshLayout.OnRefreshListener, SupportUtil.OnCustomResponse {
    private DbHelper dbHelper;
    /**
     * Shared with the adapter by reference, so it is changed in place and never reassigned.
     */
    private ArrayList<ListBean> homeBeen = new ArrayList<ListBean>();
    private HomeAdapter mAdapter;
    /**
     * Turns false only after id paging has ended and a server page comes back empty, which stops
     * further load-more requests.
     */
    private boolean canLoadMore = true;
    private Activity activity;
    /**
     * False when the query filters on the favourite column; such a tab never calls the server,
     * refreshes or pages.
     */
    private boolean isNotFavTab = true;
    /**
     * Stays true until the first answer from fetchLatestData, so the empty view is held back while
     * that first request may still bring rows.
     */
    private boolean isFirstHit = true;
    /**
     * True while paging works from stored ids; once no ids are left it turns false and paging
     * moves to fetchLatestData(false).
     */
    private boolean isMoreIds = true;
    private View llNoData, viewLoadMore;
    private boolean isWebView;
    private int subCatID, catId = 0;
    private String query = "";
    private String[] ids;
    private View view;
    private final Handler handler = new Handler();
    /**
     * Guards the two server calls so at most one runs at a time; each success or failure path sets
     * it back to false.
     */
    private boolean isNetWorkCall = false;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean isTypePdf;
    private int image;
    private HashMap<Integer, String> hashMapCategoryNames = new HashMap<>();
    private boolean isLoaded = false;
    private CategoryProperty categoryProperty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initDataFromArg sets catId and image before initCategoryNames and
        // setupList read them, and the adapter must exist before any load callback notifies it.
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_home, container, false);
        activity = getActivity();
        initObjects();
        initDataFromArg();
        initViews();
        initCategoryNames();
        setupList();
        return view;
    }

    /**
     * Inserts the server rows on a background task inside callDBFunction, then reloads from the
     * database so the new rows reach the list through requestDataFromDB.
     */
    private void dataInsert(final List<ServerBean> idBeen) {
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                dbHelper.callDBFunction(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        dbHelper.insertArticle(idBeen, catId, activity.getApplicationContext(), isTypePdf);
                        return null;
                    }
                });
                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                requestDataFromDB();
            }
        });
    }

    /**
     * Builds a map from category id to category name for rows whose category column equals catId.
     * The map is kept only when at least one row comes back, so an empty result leaves the
     * existing empty map.
     */
    private void initCategoryNames() {
        if (dbHelper != null) {
            dbHelper.callDBFunction(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    ArrayList<CategoryBean> cat = dbHelper.fetchCategoryData(AptiBaseDbHelper.COLUMN_CAT_ID + "=" + catId, null, image);
                    if (cat != null && cat.size() > 0) {
                        hashMapCategoryNames = new HashMap<>(cat.size());
                        for (CategoryBean catBean : cat) {
                            hashMapCategoryNames.put(catBean.getCategoryId(), catBean.getCategoryName());
                        }
                    }
                    return null;
                }
            });
        }
    }

    private void initDataFromArg() {
        Bundle argData = getArguments();
        if (argData != null) {
            // The query is read only when a category id was given; otherwise it stays empty, and a
            // null value is also turned into an empty string.
            catId = argData.getInt("cat_id");
            subCatID = argData.getInt("data", 0);
            isWebView = argData.getBoolean("web_view", false);
            isTypePdf = argData.getBoolean("_Click_Article", false);
            image = argData.getInt("image");
            if (catId != 0) {
                query = argData.getString("query");
            }
            if (query == null) {
                query = "";
            }
            isNotFavTab = !query.contains(AptiBaseDbHelper.COLUMN_FAV);
            // Defaults to true, so the fragment loads at once unless the caller sets is_load to
            // false and leaves loading to onRefreshFragment.
            isLoaded = argData.getBoolean("is_load", true);
            categoryProperty = (CategoryProperty) argData.getSerializable("cat_property");
            if (isLoaded) {
                loadData();
            }
        }
    }

    private void initObjects() {
        dbHelper = AppApplication.getInstance().getDBObject();
    }

    private void initViews() {
        mRecyclerView = view.findViewById(R.id.rvHome);
        mLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(mLayoutManager);

        swipeRefreshLayout = view.findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(this);

        llNoData = view.findViewById(R.id.ll_no_data);

        viewLoadMore = view.findViewById(R.id.view_loadmore);
    }

    private void loadData() {
        requestDataFromDB();
    }

    /**
     * Runs two seconds after each database load and calls fetchIds(false), which only refreshes
     * ids and the adapter's max id without a network request.
     */
    private void callIdFunc() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchIds(false);
            }
        }, 2000);
    }

    // fetch content of the category from server and store it
    private void fetchLatestData(final boolean isLatest) {
        // A latest request sends AppConstant.MAX_VALUE as max_content_id, while a paging request
        // sends the id of the last row in homeBeen.
        long id;
        if (isLatest) {
            id = AppConstant.MAX_VALUE;
        } else {
            id = homeBeen.get(homeBeen.size() - 1).getId();
        }
        if (!isNetWorkCall) {
            // A request is sent only when the category has a host; otherwise it falls through to
            // the code that clears the spinner and load-more view.
            if (categoryProperty != null && !TextUtils.isEmpty(categoryProperty.getHost())) {
                isNetWorkCall = true;
                Map<String, String> params = new HashMap<>(2);
                params.put("id", "" + getCatId());
                params.put("max_content_id", "" + id);
                AppApplication.getInstance().getConfigManager().getData(0, categoryProperty.getHost(), "get-previous-content-by-cat-id", params, new ConfigManager.OnNetworkCall() {
                    @Override
                    public void onComplete(boolean success, String data) {
                        Logger.e("fetchLatestData");
                        // Even a failed first answer clears isFirstHit, so later database loads
                        // may show the empty view.
                        isFirstHit = false;
                        if (success && !SupportUtil.isEmptyOrNull(data)) {
                            List<ServerBean> idBeans;
                            try {
                                idBeans = ConfigManager.getGson().fromJson(data, new TypeToken<List<ServerBean>>() {
                                }.getType());
                            } catch (JsonSyntaxException e) {
                                idBeans = null;
                                e.printStackTrace();
                            }
                            Logger.e("fetchLatestData after convert");
                            // A non-empty page is stored and then reported as data. An empty page
                            // gives the no-data view for a latest request, but for paging it
                            // reports no data, which can end load-more.
                            if (idBeans != null && idBeans.size() > 0) {
                                dataInsert(idBeans);
                                onCustomResponse(true);
                            } else {
                                if (isLatest) {
                                    showNoData();
                                } else {
                                    onCustomResponse(false);
                                }
                            }
                            isFirstHit = false;
                        } else {
                            // A failed request or an empty body shows no-data, which takes effect
                            // only when the list is empty, and hides the load-more view.
                            showNoData();
                            viewLoadMore.setVisibility(View.GONE);
                        }
                        isNetWorkCall = false;
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
                return;
            }
        }
        // Nothing was sent, so no answer will stop the refresh spinner or the load-more view.
        swipeRefreshLayout.setRefreshing(false);
        viewLoadMore.setVisibility(View.GONE);
    }

    /**
     * A subcategory id wins when it is non-zero. For example, catId 5 with subCatID 12 sends 12,
     * and with subCatID 0 it sends 5.
     */
    private int getCatId() {
        return subCatID == 0 ? catId : subCatID;
    }

    /**
     * A visible load-more view marks a page already underway, so repeated scroll callbacks start
     * only one fetchIds(true).
     */
    private void loadMoreData() {
        if (!isNetWorkCall && viewLoadMore.getVisibility() == View.GONE && canLoadMore) {
            viewLoadMore.setVisibility(View.VISIBLE);
            fetchIds(true);
        }
    }

    private void requestDataFromDB() {
        // Rows are collected into a local list off the main thread, so the adapter's list is never
        // changed from the background task.
        final ArrayList<ListBean> loaded = new ArrayList<>();
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (dbHelper == null) {
                    initObjects();
                }
                dbHelper.callDBFunction(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        dbHelper.fetchHomeData(loaded, query, catId, isTypePdf, activity);
                        return null;
                    }
                });
                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                // The list the adapter shows changes only here, on the main thread.
                if (loaded.size() > 0) {
                    homeBeen.clear();
                    homeBeen.addAll(loaded);
                }
                // Only the first load of a non-favourite tab asks the server for the newest
                // content; later loads, including those from onResume, read only the database.
                if (isNotFavTab && isFirstHit) {
                    fetchLatestData(true);
                }
                if (homeBeen.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    // The recycled view pool is cleared before the full rebind, so no cached item
                    // views are reused for the new data.
                    mRecyclerView.getRecycledViewPool().clear();
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } else if (!isFirstHit || !isNotFavTab) {
                    BaseUtil.showNoData(llNoData, View.VISIBLE);
                }
                callIdFunc();
            }
        });
    }

    private void setupList() {
        // The load-more and next-load listeners are passed only for non-favourite tabs, so a
        // favourites list can never ask to page.
        mAdapter = new HomeAdapter(activity, homeBeen, this, isNotFavTab ? this : null, isNotFavTab ? this : null, activity, hashMapCategoryNames);
        mAdapter.setImageRes(image);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onCustomItemClick(final int position) {
        // Articles open DescActivity with the row id, query, catId and web_view flag. PDFs first
        // look up their stored URL inside a database call.
        if (!isTypePdf) {
            Intent intent = new Intent(activity, DescActivity.class);
            intent.putExtra("data", homeBeen.get(position).getId());
            intent.putExtra("query", query);
            intent.putExtra("cat_id", this.catId);
            intent.putExtra("web_view", isWebView);
            activity.startActivity(intent);
        } else {
            dbHelper.callDBFunction(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    String urlForPDF = dbHelper.getUrlForPDF(homeBeen.get(position).getId());
                    if (!SupportUtil.isEmptyOrNull(urlForPDF)) {
                        openPdf(position, urlForPDF, true);
                    } else {
                        SupportUtil.showToastCentre(activity, "Error, Please click on other PDF.");
                    }
                    return null;
                }
            });
        }
    }

    /**
     * The stored URL is split on "/", with the first part as the book id and the second as the
     * file name. For example "12/notes.pdf" gives bookid 12 and imagename "notes.pdf". A URL
     * without "/" fails on tpArr[1], and the exception is only printed.
     */
    private void openPdf(int position, String urlForPDF, boolean showMessage) {
        try {
            Intent intent = new Intent(activity,
                    DownloadPdfActivity.class);
            String[] tpArr = urlForPDF.split("/");
            intent.putExtra("imagename", tpArr[1]);
            intent.putExtra("bookid", SupportUtil.stringToInt(tpArr[0]));
            intent.putExtra("isAdvanced", false);
            intent.putExtra("host", "download_pdf");
            intent.putExtra("Category", AppPreferences.getBaseUrl(activity));
            startActivityForResult(intent, AppConstant.RESULT_PDF);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCustomLoadMore() {
        loadMoreData();
    }

    @Override
    public void onCustomResponse(boolean hasData) {
        viewLoadMore.setVisibility(View.GONE);
        if (!isMoreIds) {
            canLoadMore = hasData;
        }
    }

    @Override
    public void onNextLoad() {
        fetchArticleForId(ids);
    }

    public void fetchArticleForId(final String[] idArray) {
        // Sends all ids in one request, formatted by toString. If the call cannot start, the
        // load-more view is hidden so a later scroll can try again.
        if (!isNetWorkCall && categoryProperty != null && !TextUtils.isEmpty(categoryProperty.getHost())) {
            isNetWorkCall = true;
            Map<String, String> params = new HashMap<>(1);
            params.put("id_array", toString(idArray));
            AppApplication.getInstance().getConfigManager().getData(0, categoryProperty.getHost(), "get-content-by-product-ids-array", params, new ConfigManager.OnNetworkCall() {
                @Override
                public void onComplete(boolean success, String data) {
                    // Unlike fetchLatestData, a failed request here does not show the no-data
                    // view; it only reports that there was no data.
                    if (success && !SupportUtil.isEmptyOrNull(data)) {
                        List<ServerBean> idBeans;
                        try {
                            idBeans = ConfigManager.getGson().fromJson(data, new TypeToken<List<ServerBean>>() {
                            }.getType());
                        } catch (JsonSyntaxException e) {
                            idBeans = null;
                            e.printStackTrace();
                        }
                        if (idBeans != null && idBeans.size() > 0) {
                            dataInsert(idBeans);
                            onCustomResponse(true);
                        } else {
                            onCustomResponse(false);
                        }
                    } else {
                        onCustomResponse(false);
                    }
                    isNetWorkCall = false;
                }
            });
        } else {
            viewLoadMore.setVisibility(View.GONE);
        }
    }

    /**
     * The database read runs only while isMoreIds is true. After that, ids keeps its last value
     * and the adapter's max id is no longer updated.
     */
    private void fetchIds(final boolean isNetWorkUpdate) {
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (isMoreIds) {
                    dbHelper.callDBFunction(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            ids = dbHelper.fetchLatestEmptyIds(query, catId, activity);
                            if (ids != null && ids.length > 0) {
                                // The first id sets the adapter's max id and is parsed as an int,
                                // so a non-numeric first id throws here. With no ids the max id is
                                // 0.
                                mAdapter.setMaxId(Integer.parseInt(ids[0]));
                            } else {
                                mAdapter.setMaxId(0);
                            }
                            return null;
                        }
                    });
                }
                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                // Only load-more requests continue to the network. When no ids remain, isMoreIds
                // turns false for good and paging switches to older content from
                // fetchLatestData(false).
                if (isNetWorkUpdate) {
                    if (ids != null && ids.length > 0 && isMoreIds) {
                        fetchArticleForId(ids);
                    } else {
                        isMoreIds = false;
                        fetchLatestData(false);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks the server for the newest content on normal tabs; on favourites it
        // only stops the spinner.
        if (isNotFavTab) {
            fetchLatestData(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefreshFragment() {
        // Loads once for a fragment created with is_load false; later calls do nothing because
        // isLoaded is then true.
        if (!isLoaded) {
            loadData();
            isLoaded = true;
        }
    }

    private void showNoData() {
        // Acts only when nothing is listed, showing the tvNoData text and hiding the
        // llNoDataParent view; with rows present it changes nothing.
        if (homeBeen == null || homeBeen.size() < 1) {
            view.findViewById(R.id.tvNoData).setVisibility(View.VISIBLE);
            view.findViewById(R.id.llNoDataParent).setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume rereads the database, so changes made in the opened screens show up on
        // return.
        if (isLoaded) {
            loadData();
        }
    }

    // method used to make a string from array
    public String toString(Object[] array) {
        // Joins with a comma and no space, for example {"3","8"} gives "[3,8]". A null array gives
        // "null" and an empty one gives "[]", and the loop ends by returning at the last index.
        if (array == null)
            return "null";
        int iMax = array.length - 1;
        if (iMax == -1)
            return "[]";

        StringBuilder b = new StringBuilder();
        b.append('[');
        for (int i = 0; ; i++) {
            b.append(String.valueOf(array[i]));
            if (i == iMax)
                return b.append(']').toString();
            b.append(",");
        }
    }

}
