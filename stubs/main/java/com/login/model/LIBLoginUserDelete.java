// Stand-in for the sign-in SDK's Gson model of a login-backend answer.
package com.login.model;

public class LIBLoginUserDelete {
    private String status;

    public String getStatus() {
        return status;
    }
}
