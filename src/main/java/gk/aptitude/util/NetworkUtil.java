/*
 * Loads the category list under one parent category from the local database, then refreshes it
 * once from the network. fetchCategoryListFragment starts a background database read, and its
 * completion reports to the listener and then calls handleCat. handleCat makes one remote request
 * per instance, and a non-empty result is written to the database and read back through the same
 * path. So the listener can be called twice: first with cached rows, then with refreshed ones. The
 * last non-empty read is kept in categoryBeen.
 */
package gk.aptitude.util;

import android.content.Context;

import com.config.config.ConfigManager;
import com.google.gson.reflect.TypeToken;
import com.helper.task.TaskRunner;

import gk.aptitude.AppApplication;
import gk.aptitude.bean.CatBean;
import gk.aptitude.bean.CategoryBean;
import gk.aptitude.setting.SettingPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class NetworkUtil {

    private final Context context;
    private final DbHelper dbHelper;
    public NetworkUtil (Context context) {
        this.context = context;
        dbHelper = AppApplication.getInstance().getDBObject();
    }

    /**
     * Written inside the background database call and read in the completion callback. It is never
     * cleared, so an empty later read reports the previous list again.
     */
    private ArrayList<CategoryBean> categoryBeen;

    /**
     * Sends at most one network request per instance. Only a successful, non-empty response is
     * stored and then read back through requestDataFromDB; any other ends in onDataRefresh(true).
     */
    private void handleCat (final String host, final int catId, final String query, final int image, final NetworkListListener<CategoryBean> callBack) {
        if (isFirstHitCategory) {
            isFirstHitCategory = false;
            final Map<String, String> params = new HashMap<>(2);
            params.put("id", context.getPackageName());
            // The parent id is sent as text, so catId 12 becomes "12".
            params.put("parent_id", "" +catId);
            AppApplication.getInstance().getConfigManager().getData(0,host, "get-sub-cat-info-by-cat-id", params, new ConfigManager.OnNetworkCall(){
                public void onComplete(boolean isSuccess, String response) {
                    try{
                        if (isSuccess && !SupportUtil.isEmptyOrNull(response)) {
                            final List<CatBean> catBeans = ConfigManager.getGson().fromJson(response, new TypeToken<List<CatBean>>(){}.getType());
                            if (catBeans != null && catBeans.size() > 0) {
                                // The database read is queued through the helper's database call
                                // rather than run directly in this network callback.
                                dbHelper.callDBFunction(new Callable<Void>() {
                                    public Void call() throws Exception {
                                        requestDataFromDB(host, catBeans, catId, query, image, callBack);
                                        return null;
                                    }
                                });
                                // Returning here means a successful refresh skips the
                                // onDataRefresh(true) report below.
                                return;
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // A failed or empty fetch is reported, so the caller can tell the user.
                    callBack.onDataRefresh(true);
                }
            });
        }
    }

    /**
     * Once set to false, no later call of handleCat on this instance reaches the network again.
     */
    private boolean isFirstHitCategory = true;
    private void requestDataFromDB (final String host, final List<CatBean> catBeans, final int catId, final String query, final int image, final NetworkListListener<CategoryBean> callBack) {
        TaskRunner.getInstance().executeAsync(new Callable<Void>(){
            public Void call() throws Exception {
                dbHelper.callDBFunction(new Callable<Void>() {
                    public Void call() throws Exception {
                        try{
                            // The first pass gets null from fetchCategoryListFragment, so it only
                            // reads what is already stored.
                            if (catBeans != null && catBeans.size() > 0) {
                                // saving fetched categories together with the locally renamed category names
                                dbHelper.insertCat(catBeans, catId, SettingPreference.getUpdatedCatNames());
                            }

                            // getting from db
                            final ArrayList<CategoryBean> data = dbHelper.fetchCategoryData(query, AppData.getInstance().getImageRes().get(query), image);
                            // An empty or null read keeps the earlier list instead of replacing
                            // it.
                            if (data != null && data.size() > 0) {
                                categoryBeen = data;
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            public void onComplete(Void result) {
                if (categoryBeen != null && categoryBeen.size() > 0) {
                    callBack.onSuccess(categoryBeen);
                } else {
                    callBack.onFailure(new Exception("No data"));
                }
                // Runs after each completion. After the refresh pass the flag is already false, so
                // handleCat returns at once and the cycle ends after at most two reads.
                handleCat(host, catId, query, image, callBack);
            }
        });
    }

    public void fetchCategoryListFragment(final int catId, final String query, final int image, final NetworkListListener<CategoryBean> callBack) {
        // The host value is only carried through to the remote request made later by handleCat.
        requestDataFromDB("common_host", null, catId, query, image, callBack);
    }
}
