/*
 * Gson holder pairing an int id with category_id, which arrives and is kept as a string.
 */
package gk.aptitude.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of get-content-and-subcat-ids-by-cat-id.
 */
public class IdBean {
    private int id;
    @SerializedName("category_id")
    private String categoryId;

    public int getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
