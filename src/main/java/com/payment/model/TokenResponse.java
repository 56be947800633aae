package com.payment.model;

/**
 * The billing service's answer to requestToken.
 */
public class TokenResponse {
}
