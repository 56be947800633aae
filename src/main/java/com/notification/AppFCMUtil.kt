/*
 * Keeps one process-wide instance and, each time initFCMToken runs, bundles the current push
 * token, package name, version as text and user uuid into apiData. A missing uuid is stored as an
 * empty string.
 */
package com.notification

import android.content.Context
import com.config.util.PushTokenProvider
import com.login.util.LibLoginUtil

/**
 * Keeps the push token with the app id, version and user uuid for notification reports.
 */
class AppFCMUtil private constructor(private val context: Context, private val version: Int) {

    /**
     * Null until initFCMToken is first called.
     */
    var apiData: AppFCMApiData? = null

    fun initFCMToken() {
        apiData = AppFCMApiData(
            PushTokenProvider.getToken(context),
            context.packageName,
            version.toString(),
            LibLoginUtil.getUserUuid(context) ?: ""
        )
    }

    companion object {
        @Volatile
        private var instance: AppFCMUtil? = null

        @JvmStatic
        fun getInstance(): AppFCMUtil? = instance

        @JvmStatic
        fun getInstance(context: Context, version: Int): AppFCMUtil =
            instance ?: synchronized(this) {
                // Checked again under the lock so racing first calls build only one instance;
                // later calls ignore their context and version.
                instance ?: AppFCMUtil(context.applicationContext, version).also { instance = it }
            }
    }
}
