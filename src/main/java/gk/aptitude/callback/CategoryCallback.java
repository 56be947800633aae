/*
 * Callback that receives a loaded category list together with a map from integer keys to strings,
 * in one call.
 */
package gk.aptitude.callback;

import gk.aptitude.bean.CategoryBean;

import java.util.ArrayList;
import java.util.HashMap;

public interface CategoryCallback {
    void onCategoryLoaded(ArrayList<CategoryBean> list, HashMap<Integer,String> map);
}
