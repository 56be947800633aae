package com.payment.activity;

import androidx.appcompat.app.y_2;

import java.util.Comparator;

/**
 * Raw Comparator that Collections.sort uses on the subscription list. It delegates to
 * PMTMySubscriptionActivity.compareSubscriptions.
 */
public final class SubscriptionComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        y_2.a(obj);
        y_2.a(obj2);
        return PMTMySubscriptionActivity.compareSubscriptions(null, null);
    }
}
