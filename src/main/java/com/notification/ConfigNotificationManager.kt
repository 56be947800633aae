/*
 * Takes incoming notification payloads, either a key-value map or OneSignal fields, turns them
 * into ConfigNotificationUtil.NotificationData, and shows each one that passes a uniqueness check.
 * A new IO coroutine checks the data, stores it and reports it, then switches to the main thread
 * to show it. If the tracked currentActivity is resumed, an alert dialog is shown; otherwise a
 * tray notification is posted, with a big picture loaded through Glide when an image is given. One
 * shared instance holds the click callback, the current activity and the permission launcher, and
 * the launcher must be registered before the permission can be requested.
 */
package com.notification

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.config.R
import com.login.prime.LibPrimeBaseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances come from getInstance(context), which passes the
 * application context so the singleton does not keep an activity alive.
 */
class ConfigNotificationManager private constructor(val context: Context) {

    /**
     * Called only from the popup's OK button; tapping a tray notification opens
     * ConfigNotificationClickActivity instead.
     */
    var notificationClickCallback: NotificationClickCallback? =null
    var notificationClickClass:Class<*>? =null
    interface NotificationClickCallback{
        fun onNotificationClick(data:  ConfigNotificationUtil.NotificationData)
    }
    /**
     * Resolved once at construction, but the popup's OK handler looks up
     * ConfigNotificationUtil.getInstance() again on its own.
     */
    val configNotificationUtil = ConfigNotificationUtil.getInstance(context)

    companion object {
        private const val TAG = "ConfigNotificationUtil"
        const val TAG_ONE_SIGNAL = "ONE_SIGNAL"
        private const val CHANNEL_ID = "default_channel"
        private const val KEY_NOTIFICATION_ID = "notificaion_id"

        @Volatile
        private var instance: ConfigNotificationManager? = null

        // Returns null until getInstance(context) has run at least once.
        @JvmStatic
        fun getInstance(): ConfigNotificationManager? {
            return instance
        }

        @JvmStatic
        fun getInstance(context: Context): ConfigNotificationManager {
            // The first read skips the lock, and the second read inside synchronized makes two
            // racing threads create only one instance; @Volatile makes the new instance visible to
            // other threads.
            return instance ?: synchronized(this) {
                instance ?: ConfigNotificationManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. OK marks the data read, reports it
     * with the click type and fires the callback, while Cancel only closes it, so no read mark or
     * click report is made.
     */
    private fun sendNotificationPopup( activity: Activity,data: ConfigNotificationUtil.NotificationData) {
        try {
            activity.runOnUiThread {
                try {
                    val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
                    builder.setMessage(data.body)
                        .setCancelable(false)
                        .setPositiveButton("OK") { dialog, id ->
                            dialog.dismiss()
                            dialog.cancel()
                            val configNotificationUtil = ConfigNotificationUtil.getInstance()
                            configNotificationUtil?.apply {
                                markNotificationRead(data)
                                submitNotificationReport(data, ConfigNotificationUtil.NOTIFICATION_TYPE_IS_CLICK_CLICK)
                            }
                            notificationClickCallback?.onNotificationClick(data)
                        }
                        .setNegativeButton("Cancel") { dialog, id ->
                            dialog.dismiss()
                            dialog.cancel()
                        }
                    val alert = builder.create()
                    alert.setTitle(data.title)
                    alert.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun sendNotificationTray(data: ConfigNotificationUtil.NotificationData) {
        val configUtil = configNotificationUtil

        val intent = Intent(context, ConfigNotificationClickActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("notification_data", configUtil?.getNotificationDataString(data))
        }

        // The same id serves as the PendingIntent request code and as the notify id, so a later
        // notification with the same id replaces the earlier tray entry.
        val notificationId = configUtil?.getNotificationId(data) ?: System.currentTimeMillis().toInt()

        // The notification's own id is the request code, so each tray notification keeps its own
        // extras. FLAG_IMMUTABLE is required on Android 12 and later, and FLAG_ONE_SHOT lets the
        // intent fire only once.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; creating an existing channel again with the same values
        // does nothing, so doing this on every call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    "Default Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        val title = data.title
        val body = data.body

        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(title ?: "Notification")
            .setContentText(body ?: "")
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // The launcher icon becomes the large icon only when it is a BitmapDrawable; other
        // drawable types, such as adaptive icons, leave it unset.
        ContextCompat.getDrawable(context, R.mipmap.ic_launcher)?.let { drawable ->
            if (drawable is BitmapDrawable) {
                notificationBuilder.setLargeIcon(drawable.bitmap)
            }
        }

        // Without an image the notification is posted at once. Otherwise it is posted once the
        // picture has loaded, with it attached, or without it when the load fails.
        if (TextUtils.isEmpty(data.image)) {
            notificationManager.notify(notificationId, notificationBuilder.build())
            return
        }

        Glide.with(context)
            .asBitmap()
            .load(data.image)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val bigPictureStyle = NotificationCompat.BigPictureStyle()
                        .bigPicture(resource)
                    notificationBuilder.setStyle(bigPictureStyle)
                    notificationManager.notify(notificationId, notificationBuilder.build())
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    notificationManager.notify(notificationId, notificationBuilder.build())
                }

                // The bitmap is not kept after notify, so there is nothing to clear here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Each call makes a new IO scope that is not tied to any lifecycle, so the work goes on after
     * the caller is gone. A duplicate stops the work before anything is stored, reported or shown.
     */
    private fun verifyNotification(data: ConfigNotificationUtil.NotificationData) {
        val coroutineScope = CoroutineScope(Dispatchers.IO)

        coroutineScope.launch {
            val isUnique = configNotificationUtil.getNotificationUnique(data)
            if (!isUnique) {
                Log.d(TAG, "verifyNotification: Notification Already Exist")
                return@launch
            }

            configNotificationUtil.insertNotification(data)
            configNotificationUtil.submitNotificationReport(data)

            // Showing the dialog and reading the activity lifecycle state both happen on the main
            // thread.
            withContext(Dispatchers.Main) {
                sendNotification(data)
            }
        }
    }

    /**
     * Only one callback is kept, and a new one replaces the previous one.
     */
    public fun addClickListner(callback: NotificationClickCallback) {
        this.notificationClickCallback  = callback
    }

    /**
     * Kept between calls so that callNotificationPermission can reuse the launcher registered by
     * askNotificationPermission.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null

    var currentActivity: Activity? = null

    /**
     * The launcher is registered before the dialog appears, because AndroidX only accepts
     * registerForActivityResult before the activity is started. A negative answer calls nothing
     * here, so onSetupComplete is not invoked on that path.
     */
    fun askNotificationPermission(
        activity: AppCompatActivity,
        onSetupComplete: (allowed: Boolean) -> Unit
    ) {
        setupNotificationPermissionLauncher(activity){
            onSetupComplete(it)
        }
        LibPrimeBaseUtil.getInstance().handleNotificationDialog(activity) { isPositive ->
            if (isPositive) {
                val coroutineScope = CoroutineScope(Dispatchers.Main)
                coroutineScope.launch {
                    callNotificationPermission(activity, onSetupComplete)
                }
            }

        }
    }

    fun callNotificationPermission(
        activity: AppCompatActivity,
        onSetupComplete: (allowed: Boolean) -> Unit
    ) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions report
        // true at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check if notification permission is granted
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Registering here is a fallback and only succeeds while the activity has not yet
                // reached the started state.
                if (requestPermissionLauncher == null) {
                    setupNotificationPermissionLauncher(activity){
                        onSetupComplete(it)
                    }
                }
                // The result goes to the callback given when the launcher was registered, which
                // may not be this call's onSetupComplete.
                requestPermissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Permission granted
                onSetupComplete(true)
            }
        } else {
            onSetupComplete(true)
        }
    }

    /**
     * An activity that is not a LifecycleOwner, or a null one, counts as not resumed, so its
     * notifications go to the tray.
     */
    fun isCurrentActivityResumed(): Boolean {
        return (currentActivity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(
            Lifecycle.State.RESUMED
        ) ?: false
    }

    /**
     * A payload that getNotificationData cannot turn into data (null result) is dropped without
     * any message.
     */
    fun sendNotification(data: Map<String, String>) {
        val notificationData = configNotificationUtil.getNotificationData(data)
        if (notificationData != null) {
            verifyNotification(notificationData)
        }
    }


    /**
     * The fields are positional: "0" and "ONE_SIGNAL" are fixed values, notificaion_id is turned
     * into a number by UUIDToInt.getUniqueId and stored as text, and data fills two fields.
     */
    fun sendNotificationOneSignal(
        title: String,
        body: String,
        subtitle: String?,
        notificaion_id: String,
        data:String
    ) {
        val notificationData = ConfigNotificationUtil.NotificationData(
            title ,body ,subtitle,"0","ONE_SIGNAL",data,UUIDToInt.getUniqueId(notificaion_id).toString(),data)
        verifyNotification(
            notificationData
        )
    }



    /**
     * For example, a message that arrives while a LifecycleOwner activity is in RESUMED becomes a
     * dialog, and the same message after onPause goes to the tray.
     */
    private fun sendNotification(data: ConfigNotificationUtil.NotificationData) {
        if (isCurrentActivityResumed() && currentActivity != null) {
            sendNotificationPopup(currentActivity!!, data)
        } else {
            sendNotificationTray(data)
        }
    }

    /**
     * Each call replaces the stored launcher, and onResult receives the grant result as a Boolean.
     */
    fun setupNotificationPermissionLauncher(activity: AppCompatActivity, onResult: (Boolean) -> Unit) {
        requestPermissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onResult(isGranted)
        }
    }
}
