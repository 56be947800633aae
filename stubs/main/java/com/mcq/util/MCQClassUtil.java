// Stand-in for the quiz engine's screen opener: the mock leaderboard is a plain stand-in screen.
package com.mcq.util;

import android.app.Activity;
import android.content.Intent;

import com.mcq.activity.MCQStandInActivity;

public class MCQClassUtil {

    public static void openMockLeaderBoard(Activity activity) {
        activity.startActivity(new Intent(activity, MCQStandInActivity.class).putExtra("screen", "leaderboard"));
    }
}
