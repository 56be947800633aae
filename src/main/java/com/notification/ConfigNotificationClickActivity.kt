package com.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Target of a tray notification tap: marks it read, reports the click, and opens the app's
 * notification click class with the data, or calls the click callback when no class is set.
 */
class ConfigNotificationClickActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = intent.getStringExtra(ConfigNotificationUtil.NOTIFICATION_DATA)
        val manager = ConfigNotificationManager.getInstance(this)
        val util = manager.configNotificationUtil
        val data = json?.let { util.getNotificationData(it) }
        if (data != null) {
            util.markNotificationRead(data)
            util.submitNotificationReport(data, ConfigNotificationUtil.NOTIFICATION_TYPE_IS_CLICK_CLICK)
            if (manager.notificationClickClass == null) manager.notificationClickCallback?.onNotificationClick(data)
        }
        manager.notificationClickClass?.let {
            startActivity(Intent(this, it).putExtra(ConfigNotificationUtil.NOTIFICATION_DATA, json))
        }
        finish()
    }
}
