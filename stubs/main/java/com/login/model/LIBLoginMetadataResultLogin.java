// Stand-in for the sign-in SDK's Gson model of a stored login result document.
package com.login.model;

public class LIBLoginMetadataResultLogin {
    private String title;

    public String getTitle() {
        return title;
    }
}
