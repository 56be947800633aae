// Small working replacement of the helper library's result callback holder.
package com.helper.callback;

public class Response {

    public interface Callback<T> {
        void onSuccess(T response);

        void onFailure(Exception e);
    }
}
