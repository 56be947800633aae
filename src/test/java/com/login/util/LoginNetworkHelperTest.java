package com.login.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.config.config.ConfigManager;
import com.helper.callback.Response;
import com.login.LoginSdk;
import com.login.model.LIBLoginMetadataResultLogin;
import com.login.model.LIBLoginUserDelete;
import com.login.model.LibLoginSignUpResponseFastResult;
import com.login.model.LoginRequestStatus;
import com.login.model.LoginUserDataSelectModelServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import gk.aptitude.AppApplication;
import gk.aptitude.util.AppPreferences;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginNetworkHelperTest {
    private BackendServer server;
    private AppApplication app;
    private final LoginNetworkHelper helper = LoginNetworkHelper.getInstance();

    @Before
    public void setUp() {
        server = new BackendServer();
        server.start();
        app = (AppApplication) RuntimeEnvironment.getApplication();
        AppPreferences.setBaseUrl(app, server.baseUrl());
        app.initLibs();
        await(ConfigManager.getInstance()::isConfigLoaded);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    // Answer of either callback kind, waited for.
    static class Result<T> implements LoginNetworkCallback<T>, Response.Callback<T> {
        T value;
        Exception error;

        public void onSuccess(T response) {
            value = response;
        }

        public void onError(Exception e) {
            error = e;
        }

        public void onFailure(Exception e) {
            error = e;
        }

        Result<T> get() {
            await(() -> value != null || error != null);
            return this;
        }
    }

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void setClassId(String id) {
        app.getSharedPreferences("login_shared_pref", Context.MODE_PRIVATE).edit().putString("class_id", id).commit();
    }

    @Test
    public void addUserDataPostsAndParsesAnswer() {
        Result<LibLoginSignUpResponseFastResult> r = new Result<>();
        helper.addUserData("user-9", "{\"roll\":\"55\"}", r);
        assertEquals("success", r.get().value.getStatus());
        assertTrue(server.requests().contains("/add-student-roll-no-data?student_roll_no=%7B%22roll%22%3A%2255%22%7D&uuid=user-9"));
    }

    @Test
    public void deleteUserRemovesStoredUser() {
        LoginUtil.getPref(app).edit().putString("userUid", "user-2").commit();
        Result<LIBLoginUserDelete> r = new Result<>();
        helper.deleteUser(app, r);
        assertEquals("success", r.get().value.getStatus());
        assertTrue(server.requests().contains("/delete-user?application_id=gk.aptitude.english&uuid=user-2"));

        Result<LIBLoginUserDelete> again = new Result<>();
        helper.deleteUser(app, again);
        assertNull(again.get().value);
        assertNotNull(again.error);
    }

    @Test
    public void fetchPrimeUsersStoresRawAnswer() {
        Result<Boolean> r = new Result<>();
        helper.fetchPrimeUsers(app, r);
        assertTrue(r.get().value);
        String stored = LoginSharedPrefUtil.getString("lib_prime_activated_users");
        assertTrue(stored, stored.contains("\"count\":1") && stored.contains("user-1"));
    }

    @Test
    public void fetchUserSelectionDataStoresAndParses() {
        Result<LoginUserDataSelectModelServer> r = new Result<>();
        helper.fetchUserSelectionData(r);
        assertNotNull(r.get().value);
        assertTrue(LoginSharedPrefUtil.getString("data_profile_metadata_select_models").contains("Bank PO"));
    }

    @Test
    public void metadataLoginResultOfClass() {
        setClassId("1");
        Result<LIBLoginMetadataResultLogin> r = new Result<>();
        helper.getMetadataLoginResult(activity(), r);
        assertEquals("Class 10 results", r.get().value.getTitle());
    }

    @Test
    public void loginRequestStatusReachesCallback() {
        Result<LoginRequestStatus> r = new Result<>();
        helper.getLoginRequestStatus(activity(), "user-1", r);
        assertEquals("approved", r.get().value.getStatus());
    }

    @Test
    public void jsonDataStoreFailureMessages() {
        Activity activity = activity();
        setClassId("2"); // stored json_data is not JSON
        assertEquals("Error, Data not found", failure(activity));
        setClassId("7"); // nothing stored
        assertEquals("Error, Data not found", failure(activity));

        ConfigManager.getInstance().getHostAlias().put("host_login_fast_result", server.baseUrl() + "pdf/1502/solved-paper-2023.pdf?");
        assertEquals("Error, Data not found", failure(activity)); // a body that is not JSON

        LoginSdk.getInstance(app, null);
        assertEquals("Error, please try later.", failure(activity));

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("No Internet Connection", failure(activity));
    }

    private String failure(Activity activity) {
        Result<LIBLoginMetadataResultLogin> r = new Result<>();
        helper.getMetadataLoginResult(activity, r);
        assertNull(r.get().value);
        return r.error.getMessage();
    }
}
