package com.payment.model;

/**
 * The billing service's answer to createOrder: the payment made for the order.
 */
public class PaymentResponse {
}
