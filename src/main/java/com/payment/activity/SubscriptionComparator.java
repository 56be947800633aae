/*
 * Raw Comparator that casts both items to Transaction and orders them newest start date first via
 * PMTMySubscriptionActivity.
 */
package com.payment.activity;

import com.payment.model.Transaction;

import java.util.Comparator;

public final class SubscriptionComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return PMTMySubscriptionActivity.compareSubscriptions((Transaction) o1, (Transaction) o2);
    }
}
