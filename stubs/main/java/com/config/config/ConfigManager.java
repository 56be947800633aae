// Small working replacement of the maker's config library: real HTTP (OkHttp) to the hosts named by the fetched config.
package com.config.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.payment.util.PaymentListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ConfigManager {

    public interface OnNetworkCall {
        void onComplete(boolean success, String response);
    }

    private static ConfigManager instance;
    private static final Gson gson = new Gson();
    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, String> hostAlias = new HashMap<>();
    private final NetworkMonitor networkMonitor = new NetworkMonitor();
    private final PaymentListener paymentListener = new PaymentListener() {
    };
    private String configUrl;
    private boolean configLoaded = false, configLoading = false;

    private ConfigManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConfigManager getInstance(Context context, String securityCode, String uuidEncrypt, boolean debug) {
        instance = new ConfigManager(context);
        return instance;
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    public static ConfigManager getConfigManager() {
        return instance;
    }

    public static Gson getGson() {
        return gson;
    }

    // The loopback backend needs no request signing, so the security code is not used.
    public ConfigManager setSecurityCodeEnc(boolean enc) {
        return this;
    }

    public ConfigManager setSecurityCodeEnc(String code) {
        return this;
    }

    public ConfigManager setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
        return this;
    }

    public boolean isConfigLoaded() {
        return configLoaded;
    }

    public Map<String, String> getHostAlias() {
        return hostAlias;
    }

    public NetworkMonitor getNetworkMonitor() {
        return networkMonitor;
    }

    public PaymentListener getPmtInstamojoPaymentCallback() {
        return paymentListener;
    }

    // No ads are shown, so there is no ads metadata to fetch.
    public void registerAdsMetadata() {
    }

    public void loadConfig() {
        if (configLoading) {
            return;
        }
        configLoading = true;
        request(0, configUrl + context.getPackageName(), null, (success, response) -> {
            configLoading = false;
            try {
                if (success) {
                    JSONObject aliases = new JSONObject(response).getJSONObject("host_alias");
                    for (Iterator<String> keys = aliases.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        hostAlias.put(key, aliases.getString(key));
                    }
                    configLoaded = true;
                    context.sendBroadcast(new Intent(context.getPackageName() + "_config_loaded").setPackage(context.getPackageName()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    public void getData(int method, String hostKey, String endpoint, Map<String, String> params, OnNetworkCall callback) {
        String host = hostAlias.get(hostKey);
        request(method, host == null ? null : host + endpoint, params, callback);
    }

    // method 0: GET with the params as query; 1: POST with them as a form. Answers on the main thread, never null.
    private void request(int method, String url, Map<String, String> params, OnNetworkCall callback) {
        Request.Builder builder = new Request.Builder();
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            deliver(callback, false, "");
            return;
        }
        if (method == 1) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            builder.url(httpUrl).post(form.build());
        } else {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            builder.url(urlBuilder.build());
        }
        client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, false, "");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    boolean ok = response.isSuccessful() && body != null;
                    deliver(callback, ok, ok ? body.string() : "");
                } catch (IOException e) {
                    deliver(callback, false, "");
                }
            }
        });
    }

    private void deliver(OnNetworkCall callback, boolean success, String response) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(success, response));
    }

    public class NetworkMonitor {

        private final Map<Activity, ConnectivityManager.NetworkCallback> callbacks = new HashMap<>();

        // Fetches the config again when a network comes up while it is still missing.
        public void register(Activity activity) {
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (!configLoaded) {
                            loadConfig();
                        }
                    });
                }
            };
            ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
            callbacks.put(activity, callback);
        }

        public void unregister(Activity activity) {
            ConnectivityManager.NetworkCallback callback = callbacks.remove(activity);
            if (callback != null) {
                ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(callback);
            }
        }
    }
}
