// Stand-in for the sign-in SDK's Gson model of a login request's status.
package com.login.model;

public class LoginRequestStatus {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
