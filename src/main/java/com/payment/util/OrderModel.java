package com.payment.util;

import com.payment.model.PaymentResponse;

/**
 * An order of the billing service; carries its payment once the payment is acknowledged.
 */
public class OrderModel {
    private PaymentResponse payment;

    public PaymentResponse getPayment() {
        return payment;
    }

    public void setPayment(PaymentResponse payment) {
        this.payment = payment;
    }
}
