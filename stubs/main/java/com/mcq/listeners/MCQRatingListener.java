// Stand-in for the quiz engine's rating-view listener.
package com.mcq.listeners;

import android.widget.RelativeLayout;

public interface MCQRatingListener {
    void setRatingView(RelativeLayout ratingView);
}
