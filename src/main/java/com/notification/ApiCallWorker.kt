/*
 * WorkManager worker that sends a single GET request to the "url" input value and maps the outcome
 * to a WorkManager result: a missing URL fails, any completed call succeeds, and other exceptions
 * ask for a retry.
 */
package com.notification

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import okhttp3.OkHttpClient
import okhttp3.Request

class ApiCallWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    companion object {
        private const val TAG = "ApiCallWorker"
    }

    override fun doWork(): Result {
        val url = inputData.getString("url")
        Log.d(TAG, "url: $url")
        if (url.isNullOrEmpty()) {
            Log.e(TAG, "URL is null or empty")
            return Result.failure()
        }
        try {
            // use closes the response after logging, and because the status code is only logged, a
            // 404 or 500 still counts as success.
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
                Log.d(TAG, "response.code: ${it.code()}")
            }

            return Result.success()
        } catch (e: IllegalArgumentException) {
            // A malformed URL fails permanently, since retrying could not mend it.
            return Result.failure()
        } catch (e: Exception) {
            Log.e(TAG, "Error making API call", e)
            return Result.retry()
        }
    }
}
