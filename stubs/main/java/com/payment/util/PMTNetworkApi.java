// Stand-in for the billing service's network API: no payment can be made, every step answers unpaid through onError.
package com.payment.util;

import android.app.Activity;

import com.payment.model.PMTSubscribePlanModel;

public class PMTNetworkApi {
    private static PMTNetworkApi instance = new PMTNetworkApi();

    public static PMTNetworkApi getInstance() {
        return instance;
    }

    public void requestToken(Activity activity, ResultCallback callback) {
        unpaid(callback);
    }

    public void createPayment(Activity activity, PMTSubscribePlanModel plan, ResultCallback callback) {
        unpaid(callback);
    }

    public void createOrder(Activity activity, OrderModel order, ResultCallback callback) {
        unpaid(callback);
    }

    public void updateServer(OrderModel order, Activity activity, PMTSubscribePlanModel plan, String source, String medium, ResultCallback callback) {
        unpaid(callback);
    }

    private static void unpaid(ResultCallback callback) {
        callback.onError(new Exception("Payment not completed: the billing service is not available"));
    }
}
