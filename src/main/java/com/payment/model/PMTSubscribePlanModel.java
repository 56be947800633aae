package com.payment.model;

import java.io.Serializable;

/**
 * A premium plan as get-subscription-plans lists it; the list row shows toString().
 */
public class PMTSubscribePlanModel implements Serializable {
    private String title, price;

    @Override
    public String toString() {
        return title + " - " + price;
    }
}
