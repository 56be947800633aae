package gk.aptitude.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A closable disclaimer banner at the bottom of the home screen; once closed it stays closed.
 */
class DisclaimerBannerManager {

    companion object {
        private const val PREFS = "disclaimer_banner"
        private const val KEY_CLOSED = "closed"
        private var instance: DisclaimerBannerManager? = null

        fun getInstance(): DisclaimerBannerManager = instance ?: DisclaimerBannerManager().also { instance = it }
    }

    fun setupDisclaimerBanner(activity: Activity) {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_CLOSED, false)) return
        val banner = LinearLayout(activity)
        banner.setBackgroundColor(Color.parseColor("#FFF3CD"))
        banner.setPadding(24, 16, 24, 16)
        banner.gravity = Gravity.CENTER_VERTICAL
        val tvText = TextView(activity)
        tvText.setTextColor(Color.parseColor("#212121"))
        tvText.text = "Disclaimer: this app is not affiliated with any government body or exam board. Its content is for practice only."
        banner.addView(tvText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val tvClose = TextView(activity)
        tvClose.text = "Close"
        tvClose.setTextColor(Color.parseColor("#212121"))
        tvClose.setPadding(24, 8, 8, 8)
        tvClose.setOnClickListener {
            prefs.edit().putBoolean(KEY_CLOSED, true).apply()
            (banner.parent as ViewGroup).removeView(banner)
        }
        banner.addView(tvClose)
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(banner,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }
}
