package com.payment.activity;

import com.payment.model.Transaction;

import java.util.Comparator;

/**
 * Raw Comparator that Collections.sort uses on the subscription list. It delegates to
 * PMTMySubscriptionActivity.compareSubscriptions.
 */
public final class SubscriptionComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return PMTMySubscriptionActivity.compareSubscriptions((Transaction) obj, (Transaction) obj2);
    }
}
