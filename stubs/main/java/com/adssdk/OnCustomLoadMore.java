// Small working replacement of the ads SDK's load-more callback of its list adapter.
package com.adssdk;

public interface OnCustomLoadMore {
    void onLoadMore();
}
