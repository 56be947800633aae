package gk.aptitude.bean;

import com.adssdk.BaseAdModelClass;

/**
 * A list row. isTrue means "read" in article lists and "file on device" in PDF lists; date holds
 * the "id/name" path of a PDF in some callers.
 */
public class ListBean extends BaseAdModelClass {
    private int id;
    private boolean isTrue;
    private String text;
    private String date;
    private int subCatId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSubCatId() {
        return subCatId;
    }

    public void setSubCatId(int subCatId) {
        this.subCatId = subCatId;
    }
}
