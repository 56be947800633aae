/*
 * Callback contract for loading a list: results, a failure, or refresh state.
 */
package gk.aptitude.util;

import java.util.ArrayList;

public interface NetworkListListener<T> {
    public void onSuccess(ArrayList<T> array);

    public void onFailure(Exception error);

    public void onDataRefresh(boolean isRefresh);
}
