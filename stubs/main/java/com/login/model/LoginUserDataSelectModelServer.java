// Stand-in for the sign-in SDK's Gson model of the profile selection data (kept raw by the SDK).
package com.login.model;

public class LoginUserDataSelectModelServer {
}
