package com.payment.model;

/**
 * The billing service's answer to updateServer.
 */
public class ErrorResponse {
}
