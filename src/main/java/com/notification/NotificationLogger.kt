/*
 * Reports a user's response to a notification by queuing an ApiCallWorker through WorkManager.
 * sendNotificationReport gets the FCM token from AppFCMUtil and the user id from LoginSdk, then
 * passes them with the notification's fields to logUserResponse. logUserResponse filters on
 * logging host and reporting level, builds a URL with encoded query parameters, and enqueues a
 * one-time request carrying that URL, which waits for a connected network.
 */
package com.notification

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.login.LoginSdk
import java.net.URLEncoder
import java.util.Locale

/**
 * The Context is used only to reach WorkManager and LoginSdk.
 */
class NotificationLogger(private val context: Context) {

    companion object {
        private const val TAG = "NotificationLogger"
    }

    fun logUserResponse(
        userUUID: String,
        fcmToken: String,
        notiId: String,
        isClick: Int,
        loggingHost: String?,
        reportingLevel: String?,
        collegeId: String?
    ) {
        try {
            // Level 1 logs every response, while level 2 logs only when isClick is 2 or more. Any
            // other level, an empty host, or a host containing one_signal in any case skips
            // logging. A missing or non-numeric level becomes 0, so it is skipped.
            val reportingLevelInt = reportingLevel?.toIntOrNull() ?: 0

            // condition check
            if (loggingHost.isNullOrEmpty() || "ONE_SIGNAL".lowercase(Locale.ROOT) in loggingHost.lowercase(
                    Locale.ROOT
                ) || reportingLevelInt !in 1..2 || reportingLevelInt == 2 && isClick < 2
            ) {
                Log.d(
                    TAG,
                    "Condition not met: $loggingHost ; $reportingLevelInt ; $isClick ; $notiId"
                )
                return
            }

            // isClick is an Int and goes in unencoded; the host is used as given, with the query
            // appended directly after it.
            val url = "$loggingHost?noti_id=${encodeParam(notiId)}&is_click=$isClick&version=1&uuid=${encodeParam(userUUID)}&fcm_token=${encodeParam(fcmToken)}&college_id=${encodeParam(collegeId)}"

            // Data for the work request
            val data = Data.Builder()
                .putString("url", url)
                .build()

            // Constraints for the work request
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // OneTimeWorkRequest
            val workRequest = OneTimeWorkRequest.Builder(ApiCallWorker::class.java)
                .setInputData(data)
                .setConstraints(constraints)
                .build()

            // Enqueue the work request
            WorkManager.getInstance(context).enqueue(workRequest)

        } catch (e: Exception) {
            // Exceptions from building or enqueuing the request are logged here instead of
            // reaching the caller.
            Log.e(TAG, "Error retrieving item from SharedPreferences", e)
        }
    }

    /**
     * Form-encodes with UTF-8, so a space becomes + and & becomes %26, keeping values from
     * splitting the query.
     */
    private fun encodeParam(value: String?): String =
        URLEncoder.encode(value.toString(), "UTF-8")

    fun sendNotificationReport(data: ConfigNotificationUtil.NotificationData, clicked: Int) {
        val appFCMUtil: AppFCMUtil? = AppFCMUtil.getInstance()
        // Without an AppFCMUtil instance or a token, nothing is reported.
        val token: String = appFCMUtil?.apiData?.token ?: return

        // A missing Firebase id or notification id is sent as an empty string.
        logUserResponse(
            if (LoginSdk.getUserFirebaseId(context).isNullOrEmpty()) "" else LoginSdk.getUserFirebaseId(
                context
            ).toString(),
            token, data.notificaion_id ?: "", clicked, data.logging_host, data.reporting_level, data.college_id
        )
    }
}
