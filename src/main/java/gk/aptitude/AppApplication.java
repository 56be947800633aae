/*
 * Holds the single application instance and lazily creates and caches the SDK objects the app
 * uses: config, notifications, login, ads, MCQ and in-app features. onCreate must run first,
 * because it sets the static instance that getInstance and getConfigManager rely on. It also
 * tracks the resumed activity and a foreground flag. initLibs then builds everything once, in
 * dependency order. A remote-config callback retries the config load, and a broadcast receiver for
 * "<package>_config_loaded" runs syncData once until initOperations resets the isSync flag.
 */
package gk.aptitude;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.adssdk.AdsSDK;
import com.appfeature.AppsFeature;
import com.appfeature.interfaces.RemoteCallback;
import com.appfeature.interfaces.VersionCallback;
import com.config.config.ConfigManager;
import com.config.util.ConfigUtil;
import com.config.util.CryptoUtil;
import com.helper.application.ActivityLifecycleObserver;
import com.helper.application.BaseApplication;
import com.helper.callback.ActivityLifecycleListener;
import com.login.LoginSdk;
import com.mcq.MCQSdk;
import com.mcq.MCQTestHandler;
import com.mcq.listeners.MCQLoginCallback;
import com.mcq.listeners.MCQRatingListener;
import com.notification.AppFCMUtil;
import com.notification.ConfigNotificationManager;
import com.util.UtilExtensionFunctionKt;

import gk.aptitude.activity.SplashActivity;
import gk.aptitude.util.AppConstant;
import gk.aptitude.util.AppData;
import gk.aptitude.util.AppPreferences;
import gk.aptitude.util.DbHelper;
import gk.aptitude.util.PDFFileUtil;
import gk.aptitude.util.SupportUtil;

public class AppApplication extends BaseApplication {

    /**
     * Cached MCQ SDK; it is built on first call to getMcqSdk and reused after that.
     */
    private MCQSdk mcqSdk;


    String TAG = "alex";


    private Activity mCurrentActivity;
    private ConfigManager configManager;
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static AppApplication appApplication;
    /**
     * Process-wide flag with no reset shown here; initLibs sets it to true.
     */
    private static boolean sessionAd;
    boolean isAppInForeground = false;
    /**
     * Guards initLibs so its setup runs only on the first call.
     */
    private boolean isLoaded = false;
    /**
     * Runs syncData only for the first broadcast after isSync was last cleared; later broadcasts
     * are ignored until initOperations sets isSync back to false.
     */
    BroadcastReceiver configReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isSync) {
                syncData();
                isSync = true;
            }
        }
    };
    private DbHelper dbHelper;

    private AppFCMUtil appFCMUtil;
    private ConfigNotificationManager notificationManager;
    private AdsSDK adsSDK = null;
    private LoginSdk loginSdk = null;
    private boolean isSync = false;
    private AppsFeature appsFeature;
    private MCQTestHandler mcqTestHandler;


    public static boolean isSessionAd() {
        return sessionAd;
    }

    public static AppApplication getInstance() {
        return appApplication;
    }

    public static void setSessionAd(boolean sessionAd) {
        AppApplication.sessionAd = sessionAd;
    }

    public AdsSDK getAdsSDK() {
        return adsSDK;
    }

    /**
     * Built on first use with notification version 1 and then reused.
     */
    public AppFCMUtil getAppFCMUtil() {
        if (appFCMUtil == null) {
            appFCMUtil = AppFCMUtil.getInstance(this, AppConstant.NOTIFICATION_VERSION_1);
        }
        return appFCMUtil;
    }

    /**
     * Only the activity passed on the very first call has its version and remote callbacks
     * registered; later callers just get the cached instance.
     */
    public AppsFeature getAppsFeature(Activity activity) {
        if (appsFeature == null) {
            initAppFeature(activity);
        }
        return appsFeature;
    }

    /**
     * Passes the security code and encrypted id, then turns security-code encryption off and
     * points at the preference base URL plus "get-config?id=". It calls getInstance(), so it fails
     * if used before onCreate has run.
     */
    public ConfigManager getConfigManager() {
        if (configManager == null) {
            configManager = ConfigManager.getInstance(this, ConfigUtil.getSecurityCode(this), CryptoUtil.getUuidEncrypt(getInstance()), isDebugMode()).setSecurityCodeEnc(false).setConfigUrl(getUrl(false));
        }
        return configManager;
    }

    /**
     * Notification taps open SplashActivity, and the tap payload is routed to
     * SupportUtil.handleInHouseNotificationClick.
     */
    public ConfigNotificationManager getConfigNotificationManager() {
        if (notificationManager == null) {
            notificationManager = ConfigNotificationManager.getInstance(this);
            notificationManager.setNotificationClickClass(SplashActivity.class);
            notificationManager.addClickListner(data -> SupportUtil.handleInHouseNotificationClick(data));
        }
        return notificationManager;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public DbHelper getDBObject() {
        return dbHelper;
    }

    /**
     * Creates the login SDK on demand through initLoginSDK, so callers never see null after this
     * returns normally.
     */
    public LoginSdk getLoginSdk() {
        if (loginSdk == null) {
            initLoginSDK();
        }
        return loginSdk;
    }

    public MCQSdk getMcqSdk() {
        if (mcqSdk == null) {
            // Reads the AdsSDK and ConfigManager static instances rather than this class's fields,
            // so initLibs creates both before calling this.
            mcqSdk = MCQSdk.getInstance().setAdsSDK(AdsSDK.getInstance()).setConfigManager(ConfigManager.getInstance())

                    .setRatingListener(new MCQRatingListener() {
                        @Override
                        public void setRatingView(RelativeLayout ratingView) {
                            // Does nothing until appsFeature has been created by initAppFeature.
                            showRating(ratingView);
                        }
                    })
                    .setUpdatedCategoryNames(SupportUtil.getUpdatedCatNames())
                    .setLoginCallback(new MCQLoginCallback() {
                        @Override
                        public void openLoginWindow(Context context, MCQLoginCallback.LoginSuccessful loginCallback) {
                            handleUserLogin(context);
                        }
                    }).setBookmarkViewVisible(true)
            ;
            mcqSdk.setDebugMode(isDebugMode());


        }
        return mcqSdk;
    }

    public MCQTestHandler getMcqTestHandler() {
        return mcqTestHandler;
    }

    /**
     * Only getConfigManager calls this, and it passes false, so the address comes from
     * AppPreferences.getBaseUrl.
     */
    private String getUrl(boolean testing) {
        if (testing) {
            return "http://config.example/get-app-config/gk-hindi/?id=";
        } else {
            return AppPreferences.getBaseUrl(this) + "get-config?id=";
        }
    }

    private String getUserImageUrl(String userImageName) {
        if (userImageName != null && !userImageName.startsWith("http") && !userImageName.startsWith("file:")) {
            return SupportUtil.getUserImageUrl() + userImageName;
        }
        return userImageName;
    }

    private void handleUserLogin(Context context) {
        // getLoginSdk creates the SDK if it is missing, so the login page opens whenever creation
        // succeeds.
        if (AppApplication.getInstance().getLoginSdk() != null) {
            LoginSdk.getInstance().openLoginPage(context,  false);
        }
    }


    private void initConfigNotificationManager() {
        getAppFCMUtil();
        getConfigNotificationManager();
    }


    private void initLoginSDK() {
        if (loginSdk == null) {
            // The login SDK takes the config manager, so getConfigManager is built here if it does
            // not exist yet.
            loginSdk = LoginSdk.getInstance(AppApplication.this, getConfigManager());
            LoginSdk.getInstance().setUserImageUrl(SupportUtil.getUserImageUrl());
            // Runs only when the login SDK is first created, not on later calls.
            SupportUtil.handlePreVersionLogin();
        }
    }


    /**
     * loadConfigFromServer skips loading while the encrypted id is empty. When remote config
     * arrives, this callback hands the id to the config manager and retries the load if no config
     * is loaded yet.
     */
    private void initRemoteConfig() {
        CryptoUtil.initRemoteConfig(getInstance(), new CryptoUtil.onRemoteConfigLoad() {
            @Override
            public void onRemoteConfigLoad() {
                if (configManager != null) {
                    configManager.setSecurityCodeEnc(CryptoUtil.getUuidEncrypt(AppApplication.getInstance()));
                    if (!configManager.isConfigLoaded()) {
                        loadConfigFromServer();
                    }
                }
            }
        });
    }

    public void initAds() {
        if (adsSDK == null) {
            adsSDK = new AdsSDK(this, isDebugMode(), getPackageName());
            // The page count of 5 is set only when the ads SDK is first created.
            AdsSDK.getInstance().setPageCount(5);
        }

    }

    public void initAppFeature(Activity activity) {
        if (appsFeature == null) {
            // Registers the activity's version and remote callbacks, with the remote callback
            // keyed by its hashCode, before init() starts the feature checks.
            appsFeature = AppsFeature.getInstance(activity, BuildConfig.VERSION_CODE);
            if (activity instanceof VersionCallback) {
                appsFeature.addVersionCallback((VersionCallback) activity);
            }
            if (activity instanceof RemoteCallback) {
                appsFeature.addRemoteCallback(activity.hashCode(), (RemoteCallback) activity);
            }
            appsFeature.init();
        }
    }

    /**
     * Order matters: the config manager exists before the config load and remote config; ads come
     * before the MCQ SDK, which reads AdsSDK.getInstance(); and the login SDK comes before MCQ
     * login callbacks can use it.
     */
    @Override
    public void initLibs() {
        if (!isLoaded) {
            configManager = getConfigManager();
            loadConfigFromServer();
            initRemoteConfig();
            setSessionAd(true);

            initAds();

            initLoginSDK();
            mcqSdk = getMcqSdk();
            // Created only here, so getMcqTestHandler returns null until initLibs has run.
            mcqTestHandler = new MCQTestHandler(appApplication);
            PDFFileUtil.initStorageFileMigrationOnApiLevel29(appApplication);
            isLoaded = true;

            getAppFCMUtil().initFCMToken();
        }
    }

    /**
     * Clearing isSync lets the next config-loaded broadcast run syncData again. initAds and
     * initLoginSDK do nothing if their objects already exist.
     */
    public void initOperations() {
        isSync = false;
        loadConfigFromServer();
        initAds();
        initLoginSDK();
    }


    public boolean isAppInForeground() {
        return isAppInForeground;
    }

    @Override
    public boolean isDebugMode() {
        return BuildConfig.DEBUG;
    }

    /**
     * Loads only when an encrypted id exists and no config is loaded yet, but registerAdsMetadata
     * runs on every call.
     */
    public void loadConfigFromServer() {
        if (!TextUtils.isEmpty(CryptoUtil.getUuidEncrypt(this)) && !getConfigManager().isConfigLoaded()) {
            getConfigManager().loadConfig();
        }
        getConfigManager().registerAdsMetadata();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate so that the getters called below can use getInstance().
        appApplication = this;


        dbHelper = DbHelper.getInstance(this);

        initConfigNotificationManager();

        ActivityLifecycleObserver.getInstance().register(this);


        // Registered under this object's hashCode. Switching activities pauses one and resumes the
        // next, so the foreground flag ends up true, and mCurrentActivity keeps pointing at the
        // last resumed activity even after a pause.
        addActivityLifecycleListener(hashCode(), new ActivityLifecycleListener() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
                ActivityLifecycleListener.super.onActivityPaused(activity);
                setAppInForeground(false);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = activity;
                setAppInForeground(true);
                getConfigNotificationManager().setCurrentActivity(activity);
            }


        });


    }

    public void openMCQBookmark(Activity context) {
        getMcqSdk().openBookmarkActivity(context);
    }


    public void refreshOnLanguageChange() {
        // The category and study ids differ by language.
        AppData.getInstance().setNetworkQue();
        // Reloads the network queue and image resources held by AppData for the new language.
        AppData.getInstance().setImageRes();
    }

    public void registerReceiver() {
        // Listens for an action made of the package name plus "_config_loaded"; for package p, the
        // action is "p_config_loaded".
        UtilExtensionFunctionKt.registerReceiverCompat(this,configReceiver, new IntentFilter(AppApplication.this.getPackageName() + "_config_loaded"));
    }

    public void setAppInForeground(boolean appInForeground) {
        isAppInForeground = appInForeground;
    }


    public void showRating(RelativeLayout rLayout) {
        if (appsFeature != null) {
            appsFeature.showRating(rLayout);
        }
    }

    public void syncData() {

    }

    /**
     * Unregistering a receiver that was never registered throws; the exception is caught and
     * printed, so calling this twice is harmless.
     */
    public void unregisterReceiver() {
        try {
            if (configReceiver != null) {
                unregisterReceiver(configReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
