// Small working replacement of the config library's result callback.
package com.config.util;

public interface ConfigNetworkCallback<T> {
    void onSuccess(T response);
}
