/*
 * Wraps the login module's backend calls behind a lazily created singleton. Each public method
 * builds a string map of request parameters and passes it, with a host key and an endpoint name,
 * to an asynchronous ConfigManager getData call. Its callback turns the response text into a
 * success value or an Exception for the caller. Four methods report through LoginNetworkCallback
 * onSuccess/onError. The two json-data-store lookups report through Response.Callback
 * onSuccess/onFailure and share a private helper that checks connectivity and SDK availability
 * before any request. Two methods also store the raw response text through LoginSharedPrefUtil.
 */
package com.login.util

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.config.R
import com.config.config.ConfigManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.helper.callback.Response
import com.helper.util.BaseUtil
import com.login.LoginSdk
import com.login.model.LIBLoginMetadataResultLogin
import com.login.model.LIBLoginUserDelete
import com.login.model.LibLoginSignUpResponseFastResult
import com.login.model.LoginRequestStatus
import com.login.model.LoginUserDataSelectModelServer
import org.json.JSONException
import org.json.JSONObject
import java.util.TreeMap

class LoginNetworkHelper {

    companion object {
        /**
         * Volatile makes an instance written inside the lock visible to threads that read it on
         * the unlocked fast path.
         */
        @Volatile
        private var instance: LoginNetworkHelper? = null

        @JvmStatic
        fun getInstance(): LoginNetworkHelper = instance ?: synchronized(this) {
            // The second null check inside the lock means that when two threads pass the first
            // check together, only one instance is created.
            instance ?: LoginNetworkHelper().also { instance = it }
        }
    }

    private val gson: Gson = ConfigManager.getGson()

    fun addUserData(
        uuid: String,
        json: String,
        callback: LoginNetworkCallback<LibLoginSignUpResponseFastResult?>
    ) {
        // TreeMap keeps keys sorted, so the parameters iterate as "student_roll_no" then "uuid"
        // regardless of insertion order.
        val data: Map<String, String> = TreeMap<String, String>().apply {
            put("uuid", uuid)
            put("student_roll_no", json)
        }
        ConfigManager.getInstance()
            .getData(1, "host_login_fast_result", "add-student-roll-no-data", data) { isSuccess, response ->
                Log.e("Login",response!!)
                // Success needs both the flag and a non-empty body, so a true flag with an empty
                // body still reaches onError as "Response Error : ".
                if (isSuccess && !TextUtils.isEmpty(response)) {
                    val libLoginSignUpResponse: LibLoginSignUpResponseFastResult? = ConfigManager.getGson().fromJson(response, object : TypeToken<LibLoginSignUpResponseFastResult?>() {}.type)
                    // A body that Gson maps to null, such as the JSON literal null, is reported as
                    // an error instead of a null success.
                    libLoginSignUpResponse?.let {
                        callback.onSuccess(libLoginSignUpResponse)
                    } ?: callback.onError(Exception("LibLoginSignUpResponseFastResult is Null"))
                } else {
                    callback.onError(Exception("Response Error : $response"))
                }
            }
    }
    fun deleteUser(context: Context, callback: LoginNetworkCallback<LIBLoginUserDelete?>) {
        val data: MutableMap<String, String> = TreeMap<String, String>().apply {
            // The uuid comes from the locally stored user data, so the user to delete is whoever
            // is currently saved on this device.
            put("uuid", LibLoginUtil.getUserUuid(context))
            put("application_id",context.packageName)
        }
        ConfigManager.getInstance()
            .getData(1, "login_host", "delete-user", data) { isSuccess, response ->
                Log.e("Login",response!!)
                if (isSuccess && !TextUtils.isEmpty(response)) {
                    val userDeleteResponse: LIBLoginUserDelete? = ConfigManager.getGson().fromJson(response, object : TypeToken<LIBLoginUserDelete?>() {}.type)
                    userDeleteResponse?.let {
                        callback.onSuccess(userDeleteResponse)
                    } ?: callback.onError(Exception("LIBLoginUserDelete is Null"))
                } else {
                    callback.onError(Exception("Response Error : $response"))
                }
            }
    }

    fun fetchPrimeUsers(context: Context, callback: LoginNetworkCallback<Boolean?>) {
        // The request carries no parameters, so an empty sorted map is passed.
        val data: MutableMap<String, String> = TreeMap<String, String>()
        ConfigManager.getInstance()
            .getData(0, "login_host", "get-prime-member-list-and-count", data) { isSuccess, response ->
                Log.e("Login",response!!)
                if (isSuccess && !TextUtils.isEmpty(response)) {
                    // The body is stored unparsed, so any non-empty text counts as success and the
                    // callback only receives true.
                    LoginSharedPrefUtil.setLibPrimeActivatedUsers(response)
                    callback.onSuccess(true)
                } else {
                    callback.onError(Exception("Response Error : $response"))
                }
            }
    }

    fun fetchUserSelectionData(callback: LoginNetworkCallback<LoginUserDataSelectModelServer?>) {
        val data: MutableMap<String, String> = TreeMap<String, String>()
        ConfigManager.getInstance()
            .getData(0, "login_host", "get-profile-basic-data", data) { isSuccess, response ->
                Log.e("Login",response!!)
                if (isSuccess && !TextUtils.isEmpty(response)) {
                    // The raw body is cached before parsing, so it is stored even when parsing
                    // then yields null and onError is called.
                    LoginSharedPrefUtil.setDataProfileMetadataSelectModels(response)
                    val loginUserDataSelectModelServer: LoginUserDataSelectModelServer? = ConfigManager.getGson().fromJson(response, object : TypeToken<LoginUserDataSelectModelServer?>() {}.type)
                    loginUserDataSelectModelServer?.let {
                        callback.onSuccess(loginUserDataSelectModelServer)
                    } ?: callback.onError(Exception("LoginUserDataSelectModelServer is Null"))
                } else {
                    callback.onError(Exception("Response Error : $response"))
                }
            }
    }

    // Loads a stored JSON document and parses its "json_data" field into the given type.
    private fun <T> getDataFromJsonDataStore(activity: Activity, key: String, map: Map<String, String>, typeToken: TypeToken<T>, callback: Response.Callback<T?>) {
        // When offline, the failure is reported synchronously and no request is made.
        if (!BaseUtil.isConnected(activity)) {
            callback.onFailure(Exception("No Internet Connection"))
            return
        }
        // This path goes through LoginSdk's own configManager rather than
        // ConfigManager.getInstance(), and fails fast when either is absent.
        if(LoginSdk.getInstance() != null && LoginSdk.getInstance().configManager != null) {
            LoginSdk.getInstance().configManager.getData(
                0,
                key,
                "get-data-from-json-data-store",
                map
            ) { isSuccess, responseResult ->
                try {
                    if (isSuccess && !LoginUtil.isEmptyOrNull(responseResult)) {
                        // A body that is not a JSON object makes this constructor throw
                        // JSONException, which the catch below turns into the generic failure.
                        val jsonObject = JSONObject(responseResult)
                        // optString returns an empty string for a missing key, so an absent and an
                        // empty "json_data" both fail; for {"json_data":"{\"a\":1}"} the inner
                        // text {"a":1} is what gets parsed into T.
                        if (!TextUtils.isEmpty(
                                jsonObject.optString("json_data")
                            )
                        ) {
                            val response =
                                LoginSdk.getGson()
                                    .fromJson<T>(
                                        jsonObject.optString("json_data"),
                                        typeToken.type
                                    )
                            // A "json_data" value of the JSON literal null parses to null and is
                            // treated as missing data.
                            if (response != null) {
                                callback.onSuccess(response)
                            } else {
                                callback.onFailure(Exception("Error, Data not found"))
                            }
                        } else {
                            callback.onFailure(Exception("Error, Data not found"))
                        }
                    } else {
                        callback.onFailure(Exception("Error, Data not found"))
                    }
                } catch (e: JsonSyntaxException) {
                    // Gson could not map the "json_data" content onto the requested type.
                    e.printStackTrace()
                    callback.onFailure(Exception("Error, Data not found"))
                } catch (e: JSONException) {
                    // So is a body that is not JSON at all.
                    e.printStackTrace()
                    callback.onFailure(Exception("Error, Data not found"))
                }
            }
        } else {
            // This message differs from the data-not-found failures, so callers can tell a missing
            // SDK apart from a missing record.
            callback.onFailure(Exception("Error, please try later."))
        }
    }

    fun getLoginRequestStatus(activity: Activity, uuid: String?, callback: Response.Callback<LoginRequestStatus?>) {
        val map = HashMap<String, String>()
        // The version comes from a string resource, so the request changes with the app's
        // resources and not with the caller.
        val version = activity.getString(R.string.version_metadata_login)
        map["version"] = version
        map["data_type"] = "1"
        // The key is built from the uuid with a string template, so uuid "abc" gives
        // "login_request_status_abc" and a null uuid gives "login_request_status_null".
        map["application_id"] = "login_request_status_$uuid"
        getDataFromJsonDataStore(activity, "host_login_fast_result", map, object : TypeToken<LoginRequestStatus?>() {}, callback)
    }

     fun getMetadataLoginResult(activity: Activity, callback: Response.Callback<LIBLoginMetadataResultLogin?>) {
        val map = HashMap<String, String>()
        val version = activity.getString(R.string.version_metadata_login_result)
        map["version"] = version
        map["data_type"] = "1"
        // The key embeds the stored class id, so class id 5 gives "result_login_5".
        map["application_id"] = "result_login_${LoginSharedPrefUtil.getClassId()}"
        getDataFromJsonDataStore(activity, "host_login_fast_result", map, object : TypeToken<LIBLoginMetadataResultLogin?>() {}, callback)
    }

}
