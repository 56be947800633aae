/*
 * Static helpers for the app's screens, built around a few call chains. downloadArticle fetches
 * one item by id through ConfigManager, parses it into a ServerBean and passes it to
 * insertArticle, which stores it on a background task and then reports success through
 * onArticleResponse. openCategory uses getCatClass to turn a category type into an activity class
 * and starts it with the category's extras. In-house notifications travel from the launch intent's
 * "notification_data" extra, through Gson and JSON parsing, to opening a web link. The rest covers
 * banner and native ad setup, a one-time login preference migration, window flags, toasts, sharing
 * and lenient number parsing.
 */
package gk.aptitude.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.adssdk.AdsSDK;
import com.adssdk.NativeUnifiedAdsFullViewHolder;
import com.adssdk.NativeUnifiedAdsViewHolder;
import com.adssdk.nativead.NativeAdsUIUtil;
import com.config.config.ConfigManager;
import com.config.util.ConfigUtil;
import com.google.gson.JsonSyntaxException;
import com.helper.task.TaskRunner;
import com.helper.util.BaseUtil;
import com.login.LoginSdk;
import com.login.util.LoginSharedPrefUtil;
import com.login.util.LoginUtil;
import com.mcq.activity.MCQMockCategoryActivity;
import com.mcq.util.MCQClassUtil;
import com.notification.ConfigNotificationUtil;

import gk.aptitude.AppApplication;
import gk.aptitude.R;
import gk.aptitude.activity.CategoryActivity;
import gk.aptitude.activity.LevelActivity;
import gk.aptitude.activity.MCQIntermediateActivity;
import gk.aptitude.activity.PDFListActivity;
import gk.aptitude.activity.SpeedTestActivity;
import gk.aptitude.bean.CategoryProperty;
import gk.aptitude.bean.ServerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportUtil {


    /**
     * isEnglish compares the package name against this with case-sensitive equals, while isHindi
     * uses equalsIgnoreCase against its constant.
     */
    private static final String APPLICATION_ID_ENGLISH = "gk.aptitude.english";
    private static final String APPLICATION_ID_HINDI = "gk.aptitude.hindi";


    /**
     * uid and the literal call name "get-content-by-id" go straight to getData. The callback is
     * only reached from inside getData's completion, so the caller always hears back
     * asynchronously, never before this method returns.
     */
    public static void downloadArticle(String uid, String id, onArticleResponse onCustomResponse
            , int cat_id, boolean isTraining) {

        // Sized for its single entry, since "id" is the only request parameter.
        Map<String, String> params = new HashMap<>(1);
        params.put("id", id);

        // Every failure path reports false with a null body: an unsuccessful call, an empty
        // response, a null parse result or malformed JSON. True comes only through
        // insertArticle, after the article is stored.
        AppApplication.getInstance().getConfigManager().getData(0, uid,
                "get-content-by-id", params, new ConfigManager.OnNetworkCall() {
                    @Override
                    public void onComplete(boolean success, String string) {
                        if (success && !isEmptyOrNull(string)) {
                            try {
                                ServerBean body = ConfigManager.getGson().fromJson
                                        (string, ServerBean.class);
                                if (body != null) {

                                    // The parsed body is wrapped in a one-element list because the
                                    // database insert takes a list. The same body object is also
                                    // passed on separately, so the success callback can hand it
                                    // back.
                                    List<ServerBean> articleList = new ArrayList<>(1);
                                    articleList.add(body);
                                    insertArticle(articleList, cat_id,
                                            isTraining, onCustomResponse, body);

                                } else if (onCustomResponse != null) {
                                    onCustomResponse.onCustomResponse(false, null);
                                }
                            } catch (JsonSyntaxException e) {
                                if (onCustomResponse != null) {
                                    onCustomResponse.onCustomResponse(false, null);
                                }
                                e.printStackTrace();
                            }
                        } else if (onCustomResponse != null) {
                            onCustomResponse.onCustomResponse(false, null);
                        }
                    }
                });
    }

    /**
     * Tries the store app's market: URI first. If no activity handles that scheme, it falls back
     * to opening the equivalent http store page.
     */
    public static void downloadPdfReader(Context context) {
        Uri uri = Uri.parse("market://details?id=com.google.android.apps.pdfviewer");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
// To count with Play market backstack, After pressing back button,
// to taken back to our application, we need to add following flags to intent.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + "com.google.android.apps.pdfviewer")));
        }
    }

    /**
     * Any type not listed yields null, and openCategory then returns without starting anything.
     * TRAINING and CHALLENGE map to the same MCQIntermediateActivity, so the type alone does not
     * separate them on that screen.
     */
    public static Class<?> getCatClass(int type) {
        Class<?> catClass = null;
        switch (type) {
            case Constants.CATEGORY_TYPE_MOCK:
                catClass = MCQMockCategoryActivity.class;
                break;
            case Constants.CATEGORY_TYPE_ARTICLE:
                catClass = CategoryActivity.class;
                break;
            case Constants.CATEGORY_TYPE_PDF:
                catClass = PDFListActivity.class;
                break;
            case Constants.CATEGORY_TYPE_TRAINING:
            case Constants.CATEGORY_TYPE_CHALLENGE:
                catClass = MCQIntermediateActivity.class;
                break;
            case Constants.CATEGORY_TYPE_LEVEL:
                catClass = LevelActivity.class;
                break;
            case Constants.CATEGORY_TYPE_SPEED_TEST:
                catClass = SpeedTestActivity.class;
                break;

            default:
                break;
        }
        return catClass;
    }

    /**
     * Inflates with a null parent, so the inflated root gets no layout params from the container.
     * Any earlier ad view is removed first, so repeated loads replace the ad instead of stacking.
     * The holder wraps the container itself and is always the full variant; the small-versus-full
     * choice is made later in bindUnifiedNativeAd.
     */
    private static NativeUnifiedAdsViewHolder getNative(RelativeLayout rlNativeAd, int nativeAdId) {
        View view = LayoutInflater.from(rlNativeAd.getContext()).
                inflate(nativeAdId, null, false);
        rlNativeAd.removeAllViews();
        rlNativeAd.addView(view);
        return new NativeUnifiedAdsFullViewHolder(rlNativeAd);
    }

    /**
     * Builds a fresh SparseArray on every call, mapping numeric keys to display labels. Several
     * keys share a label; for example, 930 and 980 both give "Aptitude - SSC". Each "\\" in a
     * literal is one backslash, so a label reads "Aptitude - Defence\Police".
     */
    public static SparseArray<String> getUpdatedCatNames() {
        SparseArray<String> updatedCatName;
        updatedCatName = new SparseArray<>();
        //Aptitude
        updatedCatName.put(946, "Aptitude - Defence\\Police");
        updatedCatName.put(935, "Aptitude - Railway");
        updatedCatName.put(230, "Aptitude - Misc");
        updatedCatName.put(930, "Aptitude - SSC");
        updatedCatName.put(940, "Aptitude - Banking");

        //Reasoning
        updatedCatName.put(932, "Reasoning - SSC");
        updatedCatName.put(229, "Reasoning - Misc");
        updatedCatName.put(936, "Reasoning - Railway");
        updatedCatName.put(947, "Reasoning - Defence\\Police");
        updatedCatName.put(941, "Reasoning - Banking");

        //Mix
        updatedCatName.put(221, "Reasoning - Mix");
        updatedCatName.put(222, "Aptitude - Mix");

        updatedCatName.put(980, "Aptitude - SSC");
        updatedCatName.put(982, "Reasoning - SSC");
        updatedCatName.put(985, "Aptitude - Railway");
        updatedCatName.put(986, "Reasoning - Railway");
        updatedCatName.put(990, "Aptitude - Banking");
        updatedCatName.put(991, "Reasoning - Banking");
        updatedCatName.put(1014, "Aptitude - Defence\\Police");
        updatedCatName.put(1015, "Reasoning - Defence\\Police");

        updatedCatName.put(686, "SSC");
        updatedCatName.put(691, "Bank");
        updatedCatName.put(697, "RRB - Railway");

        updatedCatName.put(685, "SSC");
        updatedCatName.put(690, "Bank");
        updatedCatName.put(696, "RRB - Railway");


        updatedCatName.put(664, "SSC Exam");
        updatedCatName.put(669, "Bank Exam");
        updatedCatName.put(674, "RRB - Railway Exam");

        updatedCatName.put(663, "SSC Exam");
        updatedCatName.put(668, "Bank Exam");
        updatedCatName.put(673, "RRB - Railway Exam");

        return updatedCatName;
    }

    public static boolean isEnglish(Context context) {
        return context.getPackageName().equals(APPLICATION_ID_ENGLISH);
    }

    public static boolean isHindi(Context context) {
        return context.getPackageName().equalsIgnoreCase(APPLICATION_ID_HINDI);
    }

    public static String getUserImageUrl() {
        return "https://app-host.example/paid/users/images/";
    }

    /**
     * Returns quietly when data is null or its extra-params string is empty. That string must
     * parse as a JSON object; parse errors and any other exception are printed and swallowed, so a
     * bad payload just does nothing.
     */
    public static void handleInHouseNotificationClick(ConfigNotificationUtil.NotificationData data) {
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.getMobile_extra_paramas())) {
            return;
        }
        try {
            JSONObject object = new JSONObject(data.getMobile_extra_paramas());
            handleInHouseNotificationClick(object);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson turns the raw string into NotificationData before the click handler runs. Malformed
     * JSON or any failure further down the chain is caught here and only printed.
     */
    public static void handleInHouseNotificationJson(String notificationJson) {
        if (TextUtils.isEmpty(notificationJson)) {
            return;
        }
        try {
            ConfigNotificationUtil.NotificationData notificationData =
                    ConfigManager.getGson().fromJson(notificationJson,
                            ConfigNotificationUtil.NotificationData.class);
            handleInHouseNotificationClick(notificationData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getStringExtra gives null when the extra is absent, and handleInHouseNotificationJson
     * returns early on that. Launches without a notification therefore do nothing.
     */
    public static void handleNotification(Activity activity) {
        SupportUtil.handleInHouseNotificationJson(activity.getIntent()
                .getStringExtra("notification_data"));

    }

    /**
     * Runs only when the login SDK exists, reports no user id, and the older LoginSharedPrefUtil
     * store still holds an "auto_id". In that case five stored values are copied into LoginUtil's
     * preferences under the same keys, and the user is marked as both logged in and registered.
     */
    public static void handlePreVersionLogin() {
        if (AppApplication.getInstance().getLoginSdk() != null &&
                SupportUtil.isEmptyOrNull(AppApplication.getInstance().getLoginSdk().getUserId()) &&
                !SupportUtil.isEmptyOrNull(LoginSharedPrefUtil.getString("auto_id"))) {
            LoginUtil.updatePref("auto_id", LoginSharedPrefUtil.getString("auto_id"));
            LoginUtil.updatePref("userEmail", LoginSharedPrefUtil.getString("userEmail"));
            LoginUtil.updatePref("userName", LoginSharedPrefUtil.getString("userName"));
            LoginUtil.updatePref("userUid", LoginSharedPrefUtil.getString("userUid"));
            LoginUtil.updatePref("photoUrl", LoginSharedPrefUtil.getString("photoUrl"));
            AppApplication.getInstance().getLoginSdk().setLoginComplete(true);
            AppApplication.getInstance().getLoginSdk().setRegComplete(true);

        }
    }

    /**
     * Delegates with the source name "default".
     */
    public static void initAds(RelativeLayout rlAdView, Activity context) {
        initAds(rlAdView, context, "default");
    }

    /**
     * If the ads SDK does not exist yet, it calls initAds once and checks again. If the SDK is
     * still null, the banner is skipped without any signal to the caller.
     */
    public static void initAds(RelativeLayout rlAdView, Activity activity, String sourceName) {
        if (AppApplication.getInstance().getAdsSDK() != null) {
            AppApplication.getInstance().getAdsSDK().setAdoptiveBannerAdsOnView(rlAdView,
                    activity, sourceName);
        } else {
            AppApplication.getInstance().initAds();
            if (AppApplication.getInstance().getAdsSDK() != null) {
                AppApplication.getInstance().getAdsSDK().setAdoptiveBannerAdsOnView(rlAdView,
                        activity, sourceName);
            }
        }
    }

    /**
     * The insert runs through TaskRunner.executeAsync, wrapped in the database object's
     * callDBFunction. The callback then reports true together with the body downloadArticle
     * parsed, after the background callable has returned.
     */
    private static void insertArticle(final List<ServerBean> articleList, final
    int cat_id, final boolean isTraining, final onArticleResponse onCustomResponse,
                                      final ServerBean body) {
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AppApplication.getInstance().getDBObject().callDBFunction(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        AppApplication.getInstance().getDBObject()
                                .insertArticle(articleList, cat_id,
                                        AppApplication.getInstance(),
                                        isTraining);
                        return null;
                    }
                });

                return null;

            }
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                if (onCustomResponse != null) {
                    onCustomResponse.onCustomResponse(true, body);
                }
            }
        });
    }

    public static boolean isConnected(Context context) {
        return ConfigUtil.isConnected(context);
    }

    /**
     * TextUtils.isEmpty already treats null as empty, so this returns true exactly for null or "".
     * A whitespace-only string such as " " counts as non-empty.
     */
    public static boolean isEmptyOrNull(String string) {
        return string == null || TextUtils.isEmpty(string);
    }

    /**
     * Negation of the same ConfigUtil check used by isConnected.
     */
    public static boolean isNotConnected(Context context) {
        return !ConfigUtil.isConnected(context);
    }

    /**
     * Does nothing when AdsSDK.getInstance() or activity is null. Otherwise it posts the
     * inflate-and-bind 10 ms later on the calling thread's Looper, so the caller must be on a
     * looper thread, normally the main thread. The null check on rlNativeAd happens only when the
     * runnable runs.
     */
    public static void loadNativeAds(final RelativeLayout rlNativeAd, final int nativeAdId, final boolean isSmallAd,
                                     final Activity activity) {
        if (AdsSDK.getInstance() != null && activity != null) {
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rlNativeAd != null) {
                        NativeUnifiedAdsViewHolder nativeViewHolder = getNative(rlNativeAd, nativeAdId);
                        NativeAdsUIUtil.bindUnifiedNativeAd(activity, nativeViewHolder, isSmallAd);
                    }
                }
            }, 10);
        }

    }

    /**
     * The target screen comes from categoryProperty.getType(), while the position argument is only
     * passed on as the "position" extra. MCQIntermediateActivity also gets a "Title" of "Training"
     * for subcategories and "Challenge" otherwise.
     */
    public static void openCategory(CategoryProperty categoryProperty, int position, Activity activity) {
        if (categoryProperty == null)
            return;
        Class<?> aClass = getCatClass(categoryProperty.getType());
        if (aClass == null)
            return;
        // Every target gets position, cat_id, data (the isSubCat flag) and the CategoryProperty
        // itself under "cat_property".
        Intent categoriesIntent = new Intent(activity, aClass);
        categoriesIntent.putExtra("position", position);
        categoriesIntent.putExtra("cat_id", categoryProperty.getId());
        categoriesIntent.putExtra("data", categoryProperty.isSubCat());
        categoriesIntent.putExtra("cat_property", categoryProperty);
        if (aClass == MCQIntermediateActivity.class) {
            categoriesIntent.putExtra("data", categoryProperty.isSubCat());
            categoriesIntent.putExtra("cat_id", categoryProperty.getId());
            categoriesIntent.putExtra("Title", categoryProperty.isSubCat() ? "Training" : "Challenge");
            categoriesIntent.putExtra("position", position);

        }

        activity.startActivity(categoriesIntent);

    }

    /**
     * Nothing happens when the login SDK is null. An unregistered user gets a "Please login first"
     * toast, and an offline user gets the internet toast. Only a registered, connected user
     * reaches the leaderboard.
     */
    public static void openMockLeaderBoard(Activity activity) {
        if (AppApplication.getInstance().getLoginSdk() != null) {
            if (!AppApplication.getInstance().getLoginSdk().isRegComplete()) {
                showToastCentre(activity, "Please login first");
            } else {
                if (SupportUtil.isNotConnected(activity)) {
                    showToastInternet(activity);
                    return;
                }
                MCQClassUtil.openMockLeaderBoard(activity);
            }
        }
    }

    public static void openProfile(Activity activity, boolean isFromRegistration) {
        LoginSdk.getInstance().openLoginPage(activity, isFromRegistration);
    }

    /**
     * Adds the translucent-status and fullscreen flags to the window passed in, with no status bar
     * color change.
     */
    public static void setFullScreenActivity(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * setStatusBarColor only takes effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set on the
     * line before it.
     */
    public static void setTranslucentStatus(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#FAFAFA"));
    }

    public static void share(String s, Context c) {
        String text = s + "Download " + c.getString(R.string.app_name) +
                " app. \nLink : http://play.google.com/store/apps/details?id=";
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text + c.getPackageName());
        sharingIntent.setType("text/plain");
        c.startActivity(sharingIntent);
    }

    public static void showToastCentre(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToastInternet(Context context) {
        Toast toast = Toast.makeText(context, "No internet connection. ", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Null, empty or unparsable input gives 0f; a parse failure also prints a stack trace.
     * Float.parseFloat trims surrounding whitespace and accepts forms like "1e3", so " 2.5 " gives
     * 2.5f and "abc" gives 0f.
     */
    public static float stringToFloat(String value) {
        float result = 0f;
        try {
            if (!isEmptyOrNull(value)) {
                result = Float.parseFloat(value);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Converts through float and casts, which truncates toward zero: "7.9" gives 7 and "-7.9"
     * gives -7. Large values lose precision; "16777217" becomes the float 16777216 and returns
     * 16777216.
     */
    public static int stringToInt(String value) {
        return (int) stringToFloat(value);
    }

    /**
     * downloadArticle calls this with false and a null body on every failure. It calls it with
     * true and the parsed body only after insertArticle's background work completes.
     */
    public interface onArticleResponse {
        void onCustomResponse(boolean status, ServerBean body);
    }


    public interface OnCustomResponse {
        void onCustomResponse(boolean isupdated);
    }

    /**
     * optString falls back to "", so a missing "web_outer_url" opens nothing. The link opens
     * against whatever activity AppApplication currently reports as current.
     */
    public static void handleInHouseNotificationClick(JSONObject data) {
        String webUrl = data.optString("web_outer_url", "");
        if (!TextUtils.isEmpty(webUrl)) {
            BaseUtil.openLinkInBrowserChrome(AppApplication.getInstance().getCurrentActivity(), webUrl);
        }
    }


}
