/*
 * Drives the payment after the token step. createPayment's OrderModel result is stored on the
 * activity and sent to createOrder. That call's PaymentResponse comes back through
 * OrderSuccessListener, is attached to the order and sent with the plan, source and medium to
 * updateServer. UpdateSuccessListener then ends the flow with a success toast and finish, and
 * errors of the phone@@message kind go back to the activity.
 */
package com.payment.activity;

import com.helper.util.BaseUtil;
import com.payment.model.ErrorResponse;
import com.payment.model.PaymentResponse;
import com.payment.util.OrderModel;
import com.payment.util.PMTNetworkApi;
import com.payment.util.ResultCallback;

class TokenCallback implements ResultCallback {
    final PMTNetworkApi api;
    final PMTStartPaymentActivity activity;

    TokenCallback(PMTStartPaymentActivity activity, PMTNetworkApi networkApi) {
        this.activity = activity;
        api = networkApi;
    }

    /**
     * Each step shows its name in the activity title before its request is sent.
     */
    public void onOrderCreated(OrderModel orderModel) {
        PMTStartPaymentActivity.setOrder(activity, orderModel);
        PMTStartPaymentActivity.updateStatus(activity, "Create Order ID");
        api.createOrder(PMTStartPaymentActivity.getActivity(activity), PMTStartPaymentActivity.getOrder(activity), new OrderSuccessListener(this, api));
    }

    private void onPaymentResult(PMTNetworkApi networkApi, PaymentResponse paymentResponse) {
        PMTStartPaymentActivity.acknowledgePayment(activity, paymentResponse);
        PMTStartPaymentActivity.updateStatus(activity, "Update server");
        networkApi.updateServer(PMTStartPaymentActivity.getOrder(activity), PMTStartPaymentActivity.getActivity(activity), activity.plan, activity.source, activity.medium, new UpdateSuccessListener(this));
    }

    private void onServerUpdated(ErrorResponse errorResponse) {
        BaseUtil.showToast(activity, "Payment successful");
        activity.finish();
    }

    /**
     * These static forwarders let the listener classes call the private step methods.
     */
    public static void forwardServerUpdated(TokenCallback callback, ErrorResponse errorResponse) {
        callback.onServerUpdated(errorResponse);
    }

    public static void forwardPaymentResult(TokenCallback callback, PMTNetworkApi networkApi, PaymentResponse paymentResponse) {
        callback.onPaymentResult(networkApi, paymentResponse);
    }

    @Override
    public void onError(Exception e) {
        ResultCallback.super.onError(e);
        // Only messages that start with "phone" and contain @@ reach the activity; other errors
        // get just the default handling above.
        if (e.getMessage() != null && e.getMessage().startsWith("phone") && e.getMessage().contains("@@")) {
            PMTStartPaymentActivity.showServerError(activity, e.getMessage());
        }
    }

    @Override
    public void onSuccess(Object result) {
        onOrderCreated((OrderModel) result);
    }
}
