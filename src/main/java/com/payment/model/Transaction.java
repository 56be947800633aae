package com.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A purchase of the user as get-user-transactions lists it. The dates are parsed once into
 * startDate and endDate for sorting and for telling current from ended subscriptions.
 */
public class Transaction {
    private String title;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("expiry_date")
    private String expiryDate;
    private transient Date startDate, endDate;

    public String getTitle() {
        return title;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
