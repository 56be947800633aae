package com.login.util;

/**
 * Answer of a LoginNetworkHelper call.
 */
public interface LoginNetworkCallback<T> {
    void onSuccess(T response);

    void onError(Exception e);
}
