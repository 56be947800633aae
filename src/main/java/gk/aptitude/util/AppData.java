/*
 * Lazily builds one shared holder of category, image and network lookup maps from the application
 * context. Construction runs initData, which creates the sub-category array, starts a background
 * load of category names through TaskRunner and the database helper's transaction wrapper, then
 * fills the image and network maps on the calling thread. categoryNames is volatile because that
 * background task writes it, and it stays null until the task completes; the home page map stays
 * null until setHomePageData is called.
 */
package gk.aptitude.util;

import android.content.Context;
import android.util.SparseIntArray;

import com.helper.task.TaskRunner;

import gk.aptitude.AppApplication;
import gk.aptitude.AppValues;
import gk.aptitude.R;
import gk.aptitude.bean.CategoryProperty;
import gk.aptitude.setting.SettingPreference;

import java.util.HashMap;
import java.util.concurrent.Callable;

public class AppData {

    //to access the subCategory data from the TABLE_SUB_CAT
    private SparseIntArray subCatList;

    // homePageData Map where the Home page list item object is set
    private HashMap<String, CategoryProperty> homePageDataMap;

    // to set the subCatName where the key is from sub_cat_id and the value will be from sub_Cat_name in tableColumnCategory
    private volatile HashMap<Integer, String> categoryNames;
    private HashMap<Integer, String> categoryNamesEngMock;

    //to set the imageRes on the BasId of App STUDY ID
    private HashMap<Integer, int[]> imageRes;

    private HashMap<Integer, String> mainCategoryNames;


    private HashMap<Integer, Boolean> networkQue;

    private static AppData ourInstance = null;
    private Context context;

    private AppData(Context context) {
        this.context = context;
        initData();
    }


    /**
     * The outer callable goes to TaskRunner.executeAsync, and the inner one runs inside
     * AptiBaseDbHelper.callDBFunction's transaction; the fetched map, filtered with
     * cat_id!=ENGLISH_MOCK_TEST_ID, replaces categoryNames when it finishes. callDBFunction
     * catches any exception from the query, so categoryNames can then stay null.
     */
    private void categoryNamesTask() {
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AppApplication.getInstance().getDBObject().callDBFunction(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        setCategoryNames(AppApplication.getInstance().getDBObject().fetchCategoryData(subCatList,AptiBaseDbHelper.COLUMN_CAT_ID+"!="+AppConstant.ENGLISH_MOCK_TEST_ID));
                        return null;
                    }
                });
                return null;
            }
        });
    }

    /*Create CategoryProperty*/
    private CategoryProperty getCategoryList(int position, String title, int id, int imageId, int type, boolean isSub, boolean webView, boolean seeAnswer, String host) {
        CategoryProperty categoryProperty = new CategoryProperty();
        categoryProperty.setTitle(title);
        categoryProperty.setPosition(position);
        categoryProperty.setId(id);
        categoryProperty.setImageResId(imageId);
        categoryProperty.setType(type);
        categoryProperty.setSubCat(isSub);
        categoryProperty.setWebView(webView);
        // A null host falls back to gk_main_host, so every CategoryProperty built here carries a
        // host string.
        if (host == null)
            host = "gk_main_host";
        categoryProperty.setHost(host);
        categoryProperty.setSeeAnswer(seeAnswer);
        return categoryProperty;
    }

    /*by using singleTon Method*/
    public static AppData getInstance() {
        // The first call creates the instance with the application object as context; later calls
        // return that same instance.
        if (ourInstance == null) {
            ourInstance = new AppData(AppApplication.getInstance());
        }
        return ourInstance;
    }

    //initialize all the homepage data
    private void initData() {
        // subCatList must exist before categoryNamesTask runs, since the task passes it to
        // fetchCategoryData.
        subCatList = new SparseIntArray();
        categoryNamesTask();
        setImageRes();
        setNetworkQue();
        setMainCategoryNames();
    }

    public HashMap<Integer, String> getCategoryNames() {
        return categoryNames;
    }

    public HashMap<Integer, String> getCategoryNamesEngMock() {
        return categoryNamesEngMock;
    }

    public HashMap<String, CategoryProperty> getHomePageDataMap() {
        return homePageDataMap;
    }

    public HashMap<Integer, int[]> getImageRes() {
        return imageRes;
    }

    public HashMap<Integer, String> getMainCategoryNames() {
        return mainCategoryNames;
    }

    public HashMap<Integer, Boolean> getNetworkQue() {
        return networkQue;
    }

    public void setCategoryNames(HashMap<Integer, String> categoryNames) {
        this.categoryNames = categoryNames;
    }

    public void setCategoryNamesEngMock(HashMap<Integer, String> categoryNamesEngMock) {
        this.categoryNamesEngMock = categoryNamesEngMock;
    }

    /*Set Information in the Object  Class*/
    public HashMap<String, CategoryProperty> setHomePageData(boolean isAptitude) {
        // Rebuilds homePageDataMap on each call, choosing the aptitude or reasoning id list from
        // the flag, and returns the new map.
        String[] home_page_dataArray = context.getResources().getStringArray(R.array.home_page_data);
        int[] image = AppConstant.IMAGE_RES;
        int[] homepage_type = AppValues.TYPE_ARRAY;
        boolean[] ifCategoryExist = AppValues.CATEGORY_EXIST_ARRAY;
        // Every parallel array indexed by j below, including these stored ids, needs at least as
        // many entries as home_page_data.
        int[] cat_ids = SettingPreference.getIds(context, isAptitude ? "aptitude_id" : "reasoning_id");
        homePageDataMap = new HashMap<>(home_page_dataArray.length);

        for (int j = 0; j < home_page_dataArray.length; j++) {
            // Example: the title Daily Test at index j gets host common_host_2, id cat_ids[j],
            // icon IMAGE_RES[j] and type TYPE_ARRAY[j]. The map is keyed by title, so a repeated
            // title replaces the earlier entry while its position field still records j.
            String host = home_page_dataArray[j].equals("Daily Test")||home_page_dataArray[j].equals("Exam Target Question")?AppConstant.HOST_COMMON_2:AppConstant.HOST_COMMON;
                    homePageDataMap.put(home_page_dataArray[j], getCategoryList(j, home_page_dataArray[j], cat_ids[j], image[j], homepage_type[j], ifCategoryExist[j], false, true,host));

        }
        return homePageDataMap;
    }


    public void setImageRes() {
        imageRes = new HashMap<>();
        // If both study ids are equal, the reasoning array overwrites the aptitude array under
        // that key.
        imageRes.put(SettingPreference.getId(context, "STUDY_ID_APTITUDE"), AppConstant.IMAGE_APTITUDE_STUDY);
        imageRes.put(SettingPreference.getId(context, "STUDY_ID_REASONING"), AppConstant.IMAGE_REASONING_STUDY);

    }


    public void setNetworkQue() {
        int[] aptitude_id = SettingPreference.getIds(context, "aptitude_id ");
        int[] reasoning_id = SettingPreference.getIds(context, "reasoning_id");
        networkQue = new HashMap<>(aptitude_id.length + reasoning_id.length);

        // The loop bound comes from the aptitude ids, so reasoning_id must have at least as many
        // entries. Every id starts mapped to false, and an id in both lists keeps a single entry.
        for (int i = 0; i < aptitude_id.length; i++) {
            networkQue.put(aptitude_id[i], false);
            networkQue.put(reasoning_id[i], false);
        }
    }

    public void setMainCategoryNames() {

    }


}
