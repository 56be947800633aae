// Stand-in for the app-feature library's in-app review: no review is asked for.
package com.appfeature.utility;

import android.app.Activity;

public class ReviewApi {

    public ReviewApi(Activity activity) {
    }

    public void requestReviewFlowAPI() {
    }
}
