/*
 * Stores, looks up and updates notification records in a local database, and converts notification
 * payloads between string maps, JSON and NotificationData with a shared Gson. One instance is
 * built through getInstance(context) and then reused, and getInstance() without arguments returns
 * null until that first call. Callback-style methods read the DAO on the IO dispatcher and hand
 * results back on the main thread, while suspend methods leave the coroutine to the caller. Each
 * stored row keeps the whole payload as JSON, so a later click can rebuild it, mark the row read
 * and send a click report.
 */
package com.notification

import android.content.Context
import android.util.Log
import com.config.config.ConfigManager
import com.config.util.ConfigNetworkCallback
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfigNotificationUtil private constructor(val context: Context) {

    private val gson: Gson = ConfigManager.getGson()

    val db: ConfigDB = ConfigDB.create(context.applicationContext)
    /**
     * Each call starts a new IO scope that is not tied to any caller lifecycle, and the list
     * reaches the callback on the main thread.
     */
    fun getNotificationList(callback: ConfigNetworkCallback<List<NotificationDataEntity>>) {
        CoroutineScope(Dispatchers.IO).launch {
            val notifications = db.NotificationDataDao().getAllNotifications()
            withContext(Dispatchers.Main) {
                callback?.onSuccess(notifications)
            }
        }
    }

    // 获取生成notification的数据类
    data class NotificationData(
        val title: String?,
        val body: String?,
        val image: String?,
        val college_id: String?,
        val logging_host: String?,
        val mobile_extra_paramas: String?,
        var notificaion_id: String?,

        val reporting_level: String?
    )

    /**
     * Round-tripping the map through JSON lets Gson match each key to a field of the same name,
     * such as "notificaion_id". Keys without a field are dropped, fields without a key stay null,
     * and any parse error returns null.
     */
    fun getNotificationData(data: Map<String, String>): NotificationData? {
        return try {
            val jsonString = gson.toJson(data)

            gson.fromJson(jsonString, NotificationData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getNotificationDataString(notificationData: NotificationData): String? {
        return try {
            gson.toJson(notificationData)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getNotificationData(data: String): NotificationData? {
        return try {
            gson.fromJson(data, NotificationData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A numeric id such as "42" becomes 42, and toInt throws NumberFormatException on non-numeric
     * text. Without an id, the millisecond clock is narrowed to its low 32 bits.
     */
    fun getNotificationId(data: NotificationData): Int {
        return if (data.notificaion_id.isNullOrEmpty()) {
            System.currentTimeMillis().toInt()
        } else {
            data.notificaion_id!!.toInt()
        }
    }

    /**
     * A null id counts as unique, and the result is false only when a stored row already has that
     * notification_id.
     */
    suspend fun getNotificationUnique(data: NotificationData): Boolean {
        // get uniquenotificationid from data
        val uniqueNotificationId = data.notificaion_id
        if (uniqueNotificationId == null) {
           return true;
        }else {
            // check if notification id already exists
            val notification = db.NotificationDataDao().getNotificationByNotificationId(uniqueNotificationId)
            if (notification != null) {
                return false;
            } else {
                return true;
            }

        }

    }



    /**
     * json_data keeps the full payload so handleNotificationClick can rebuild NotificationData
     * later. Missing text fields are stored as empty strings, and a non-numeric notificaion_id
     * makes getNotificationId throw before anything is inserted.
     */
    suspend fun insertNotification(data: NotificationData) {
        val notification = NotificationDataEntity(
            notification_id = getNotificationId(data).toString(),
            title = data.title?:"",
            body = data.body?:"",
            imageUrl = data.image?:"",
            json_data =gson.toJson(data),
            updated_at = System.currentTimeMillis()
        )
        db.NotificationDataDao().insert(notification)
    }

    fun getNotification(id: Int, callback: ConfigNetworkCallback<NotificationDataEntity>) {
        CoroutineScope(Dispatchers.IO).launch {
            val notification = db.NotificationDataDao().getNotificationById(id)
            withContext(Dispatchers.Main) {
                callback?.onSuccess(notification)
            }
        }
    }


    /**
     * Deletes by the row's primary key id, not by its notification_id.
     */
    fun deleteNotification(entity: NotificationDataEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            db.NotificationDataDao().deleteNotificationById(entity.id)
        }
    }

    fun deleteNotification(id: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            db.NotificationDataDao().deleteNotificationById(id)
        }
    }


    /**
     * Because of the is_read check, only the first click on an unread row marks it read and sends
     * a report with type 2. A missing row, or a later click, does nothing.
     */
    fun handleNotificationClick(id: Int) {
//        1. Update the notification status to read
//2. Send the notification report to the server

        CoroutineScope(Dispatchers.IO).launch {
            val notification = db.NotificationDataDao().getNotificationById(id)
            if(notification== null){
                return@launch;
            }
            Log.d(TAG, "handleNotificationClick: $notification")
            if(notification.is_read != 0){
            return@launch;
            }
            notification.is_read = 1
            db.NotificationDataDao().update(notification)
            val notificationData = notification.json_data?.let { getNotificationData(it) }
            if (notificationData != null) {
                submitNotificationReport(notificationData, NOTIFICATION_TYPE_IS_CLICK_CLICK)
            }
        }


    }

    /**
     * Looks the row up by the payload's notification_id. A null id or no matching row leaves the
     * database unchanged, and this path sends no report.
     */
    fun markNotificationRead(notificationData: NotificationData) {
        CoroutineScope(Dispatchers.IO).launch {

            val notificationId = notificationData.notificaion_id

            val notificationEntity =
                notificationId?.let { db.NotificationDataDao().getNotificationByNotificationId(it) }
            if (notificationEntity != null) {
                notificationEntity.is_read = 1
                db.NotificationDataDao().update(notificationEntity)
            }
        }
    }

    /**
     * A new NotificationLogger is created on each call. type defaults to 1, while clicks pass
     * NOTIFICATION_TYPE_IS_CLICK_CLICK.
     */
    fun submitNotificationReport(data: NotificationData,   type: Int=1) {
        val notificationLogger = NotificationLogger(context);
        notificationLogger.sendNotificationReport(data,type)
    }


    companion object {
        private const val TAG = "ConfigNotificationUtil"
        private const val KEY_NOTIFICATION_ID = "notificaion_id"

        const val NOTIFICATION_TYPE_IS_CLICK_CLICK = 2;
        const val NOTIFICATION_DATA = "notification_data"


        @Volatile
        private var instance: ConfigNotificationUtil? = null

        @JvmStatic
        fun getInstance(): ConfigNotificationUtil? {
            return instance
        }

        /**
         * The volatile read skips the lock once the instance exists, and the second check inside
         * synchronized keeps two threads from both creating one. Any context passed after the
         * first call is ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): ConfigNotificationUtil {
            return instance ?: synchronized(this) {
                instance ?: ConfigNotificationUtil(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }
}
