// Small working replacement of the quiz engine's MCQUtil: the beans a test is opened with.
package com.mcq.util;

import com.mcq.bean.MCQCategoryProperty;
import com.mcq.bean.MCQMockHomeBean;

public class MCQUtil {

    public static MCQMockHomeBean getMockHomeBean(String title, int catId, int time, int type) {
        return new MCQMockHomeBean(catId, title);
    }

    public static MCQCategoryProperty getCatProperty(MCQCategoryProperty property, int catId, String query) {
        MCQCategoryProperty copy = property.getClone();
        copy.setCatId(catId);
        copy.setQuery(query);
        return copy;
    }
}
