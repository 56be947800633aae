// Small working replacement of the quiz engine's category property bean.
package com.mcq.bean;

import java.io.Serializable;

public class MCQCategoryProperty implements Serializable, Cloneable {

    private boolean loadWithId;
    private int catId;
    private int position;
    private int imageResId;
    private int type;
    private String title;
    private String host;
    private String query;
    private boolean subCat;
    private boolean webView;
    private boolean seeAnswer;

    public MCQCategoryProperty() {
    }

    public MCQCategoryProperty(boolean loadWithId) {
        this.loadWithId = loadWithId;
    }

    public MCQCategoryProperty getClone() {
        try {
            return (MCQCategoryProperty) clone();
        } catch (CloneNotSupportedException e) {
            return new MCQCategoryProperty(loadWithId);
        }
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public boolean isSubCat() {
        return subCat;
    }

    public void setSubCat(boolean subCat) {
        this.subCat = subCat;
    }

    public void setWebView(boolean webView) {
        this.webView = webView;
    }

    public void setSeeAnswer(boolean seeAnswer) {
        this.seeAnswer = seeAnswer;
    }
}
