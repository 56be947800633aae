/*
 * Adapts MCQCategoryProperty so the category id reads as a plain id, and gives a clone typed as
 * CategoryProperty.
 */
package gk.aptitude.bean;

import com.mcq.bean.MCQCategoryProperty;

public class CategoryProperty extends MCQCategoryProperty {
    public CategoryProperty(boolean loadWithId) {
        super(loadWithId);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getId() {
        return getCatId();
    }

    public void setId(int id) {
        setCatId(id);
    }

    public CategoryProperty() {
    }

    /**
     * If cloning fails, returns a fresh default instance, so callers never get null.
     */
    @Override
    public CategoryProperty getClone() {
        try {
            return (CategoryProperty) this.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new CategoryProperty();
        }
    }
}
