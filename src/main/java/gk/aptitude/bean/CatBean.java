/*
 * Gson-filled holder for one sub-category: its id, parent id, title and image, read only through
 * getters.
 */
package gk.aptitude.bean;

/**
 * A sub-category as get-sub-cat-info-by-cat-id sends it.
 */
public class CatBean {
    private int id;
    private int parent_id;
    private String title;
    private String image;

    public int getId() {
        return id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
