/*
 * Gson holder for an article: id, title, description, updated_at and category_id, all kept as
 * strings and read through getters. ServerBean extends it with PDF and option fields.
 */
package gk.aptitude.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An article as the server sends it.
 */
public class ServerBeanArticle {
    private String id;
    private String title;
    private String description;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("category_id")
    private String categoryId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
