/*
 * Shows a two-column grid of subcategories for the category id passed in its arguments, and opens
 * SubCatActivity when one is tapped. onCreateView inflates the layout, stores the activity, then
 * reads the arguments, which either start the fetch at once or leave it for onRefreshFragment when
 * "is_load" is false. loadData finds the views and asks NetworkUtil for the list; onSuccess stores
 * it in categoryBeen and setUpList binds an adapter, which then calls back into onCustomItemClick.
 * The fields isLoaded, networkUtil and categoryBeen are shared between the load, refresh and click
 * paths.
 */
package gk.aptitude.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gk.aptitude.AppApplication;
import gk.aptitude.R;
import gk.aptitude.activity.SubCatActivity;
import gk.aptitude.adapter.CategoryListAdapter;
import gk.aptitude.bean.CategoryBean;
import gk.aptitude.bean.CategoryProperty;
import gk.aptitude.util.AptiBaseDbHelper;
import gk.aptitude.util.DbHelper;
import gk.aptitude.util.NetworkListListener;
import gk.aptitude.util.NetworkUtil;
import gk.aptitude.util.SupportUtil;

import java.util.ArrayList;

public class CategoryListFragment extends BaseFragment implements CategoryListAdapter.OnCustomClick {

    private View view;
    private int catId = 0;
    private boolean isLoaded = false;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private DbHelper dbHelper;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NetworkUtil networkUtil;
    private View llNoData;
    private Activity activity;
    private int image;
    private boolean isTypePdf;
    private boolean isWebView;
    private ArrayList<CategoryBean> categoryBeen;
    private CategoryProperty categoryProperty;

    /**
     * Called from onCreateView after activity is set, because NetworkUtil is built from it;
     * "is_load" defaults to true, so a missing key loads immediately.
     */
    private void initArguments() {
        dbHelper = AppApplication.getInstance().getDBObject();
        networkUtil = new NetworkUtil(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            catId = bundle.getInt("cat_id");
            image=bundle.getInt("image");
            isTypePdf=bundle.getBoolean("_Click_Article",false);
            isWebView=bundle.getBoolean("web_view",false);
            categoryProperty = (CategoryProperty) bundle.getSerializable("cat_property");
            isLoaded = bundle.getBoolean("is_load", true);
            if (isLoaded)
                loadData();
        }
    }

    private void initViews() {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mLayoutManager = new GridLayoutManager(activity, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setEnabled(false);

        llNoData = view.findViewById(R.id.llNoData);
    }

    private void loadData() {
        // Rebuilt here because a failed fetch nulls it, so a retry from onRefreshFragment gets a
        // fresh instance.
        if (networkUtil == null) {
            networkUtil = new NetworkUtil(activity);
        }
        // A catId of 0 (no argument or an absent "cat_id") skips both the view lookup and the
        // fetch, so no list is ever built.
        if (catId != 0) {
            // Views are looked up here rather than in onCreateView, so setUpList relies on this
            // having run first.
            initViews();
            // With catId 12 the clause is the column name followed by "=12".
            String whereClause = AptiBaseDbHelper.COLUMN_CAT_ID + "=" + catId;
            networkUtil.fetchCategoryListFragment(catId, whereClause,image, new NetworkListListener<CategoryBean>() {

                @Override
                public void onDataRefresh(boolean isFailed) {
                    // With nothing listed, the loader stops, the user is told, and the next
                    // onRefreshFragment fetches again with a new NetworkUtil.
                    if (isFailed && categoryBeen == null) {
                        llNoData.setVisibility(View.GONE);
                        SupportUtil.showToastCentre(activity, "No data");
                        networkUtil = null;
                        isLoaded = false;
                    }
                }

                @Override
                public void onSuccess(ArrayList<CategoryBean> data) {
                    // Keeping the list is what makes item clicks work and stops onDataRefresh from
                    // treating a later failure as an empty screen.
                    categoryBeen = data;
                    setUpList();
                }

                @Override
                public void onFailure(Exception error) {

                }
            });
        }
    }

    private void setUpList() {
        llNoData.setVisibility(View.GONE);
        // The adapter is given this fragment as its click listener, which routes taps to
        // onCustomItemClick.
        mAdapter = new CategoryListAdapter(categoryBeen, this, R.layout.item_category_layout);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated before initArguments because loadData looks up its children.
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_category_list, container, false);
        activity = getActivity();
        initArguments();
        return view;
    }

    @Override
    public void onCustomItemClick(int position) {
        // position indexes categoryBeen, which is set only once onSuccess has run and the adapter
        // exists.
        Intent intent = new Intent(activity, SubCatActivity.class);
        // "cat_id" carries this fragment's own category, while "data" carries the id of the tapped
        // child.
        intent.putExtra("cat_id", catId);
        intent.putExtra("data", categoryBeen.get(position).getCategoryId());
        intent.putExtra("image", categoryBeen.get(position).getCategoryImage());
        // The same isTypePdf flag is sent under both "_Click_Article" and "type".
        intent.putExtra("_Click_Article",isTypePdf);
        intent.putExtra("type",isTypePdf);
        intent.putExtra("Title", categoryBeen.get(position).getCategoryName());
        intent.putExtra("web_view",isWebView);
        intent.putExtra("cat_property", categoryProperty);
        activity.startActivity(intent);
    }


    @Override
    public void onRefreshFragment() {
        // The deferred load runs once, and again only after a failed fetch showed nothing.
        if (!isLoaded) {
            loadData();
            // Set after the call, so a failure callback that clears the flag only allows a retry
            // if it arrives after this line runs.
            isLoaded = true;
        }
    }
}
