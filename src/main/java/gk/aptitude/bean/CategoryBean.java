/*
 * Mutable holder for one category row: its id, its name and an int image value, set and read
 * through plain accessors. SelectCategoryActivity reads categoryId to build test queries.
 */
package gk.aptitude.bean;

public class CategoryBean {
    private int categoryId;
    private String categoryName;
    private int categoryImage;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(int categoryImage) {
        this.categoryImage = categoryImage;
    }
}
