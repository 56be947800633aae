/*
 * Mutable data holder for one home list entry: title, date, description, read-details and
 * apply-online text, an id, a sub-category id, and read and favourite flags. It extends the ad
 * SDK's BaseAdModelClass. The getters and setters only store and return the fields, with no
 * parsing or checks.
 */
package gk.aptitude.bean;

import com.adssdk.BaseAdModelClass;

public class HomeBean extends BaseAdModelClass {
    /**
     * The date is kept as text exactly as set, with no parsing or formatting here.
     */
    private String date;
    private String title, desc, readDetails, applyOnline;
    private boolean isRead;
    private int id;
    private int subCatId;
    private boolean isFav;

    public String getApplyOnline() {
        return applyOnline;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getReadDetails() {
        return readDetails;
    }

    public int getSubCatId() {
        return subCatId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFav() {
        return isFav;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setApplyOnline(String applyOnline) {
        this.applyOnline = applyOnline;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * The setters for the boolean flags drop the "is" prefix while the getters keep it, so both
     * flags follow the JavaBean boolean naming.
     */
    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setReadDetails(String readDetails) {
        this.readDetails = readDetails;
    }

    public void setSubCatId(int subCatId) {
        this.subCatId = subCatId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
