/*
 * Callback that receives one successful result of type T.
 */
package gk.aptitude.util;

public interface Result<T> {
    void onSuccess(T data);

}
