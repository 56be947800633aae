package com.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.config.util.PushTokenProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import gk.aptitude.AppApplication;
import gk.aptitude.activity.RoughEditorActivity;
import gk.aptitude.activity.SplashActivity;
import gk.aptitude.util.AppPreferences;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private static final String PAGE = "https://example.invalid/page";
    private BackendServer server;
    private Application app;
    private String host;
    private ConfigNotificationManager manager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        resetSingletons();
        server = new BackendServer();
        server.start();
        String base = server.baseUrl();
        AppPreferences.setBaseUrl(app, base);
        AppPreferences.setUrlPdfOpen(app, base + "pdf/");
        AppPreferences.setUrlPdfDownload(app, base + "download-pdf/");
        host = base + "notification-report";
        // the emulated network counts as validated, as WorkManager's CONNECTED constraint asks on API 26+
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Robolectric does not start manifest providers: start WorkManager's as Android would
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        manager = ((AppApplication) app).getConfigNotificationManager();
        ((AppApplication) app).getAppFCMUtil().initFCMToken(); // as initLibs does
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        resetSingletons();
    }

    // the singletons outlive Robolectric's per-test Application: start each test from its own
    private void resetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{ConfigNotificationManager.class, ConfigNotificationUtil.class, AppFCMUtil.class}) {
            setStatic(c, "instance");
        }
        setStatic(WorkManagerImpl.class, "sDelegatedInstance");
        setStatic(WorkManagerImpl.class, "sDefaultInstance");
        setStatic(AppInitializer.class, "sInstance");
        for (String name : new String[]{"notificationManager", "appFCMUtil"}) {
            Field f = AppApplication.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(app, null);
        }
    }

    private static void setStatic(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    private static Map<String, String> message(String id, String host, String level) {
        Map<String, String> m = new HashMap<>();
        m.put("title", "Title " + id);
        m.put("body", "Body " + id);
        m.put("notificaion_id", id);
        m.put("logging_host", host);
        m.put("reporting_level", level);
        m.put("college_id", "c 1&x");
        m.put("mobile_extra_paramas", "{\"web_outer_url\":\"" + PAGE + "\"}");
        return m;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private List<NotificationDataEntity> rows() {
        return manager.getConfigNotificationUtil().getDb().NotificationDataDao().getAllNotifications();
    }

    private NotificationDataEntity row(String notificationId) {
        return manager.getConfigNotificationUtil().getDb().NotificationDataDao().getNotificationByNotificationId(notificationId);
    }

    private List<Notification> tray() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private boolean reported(String id, int click) {
        String token = PushTokenProvider.getToken(app);
        return server.requests().contains("/notification-report?noti_id=" + id + "&is_click=" + click
                + "&version=1&uuid=&fcm_token=" + token + "&college_id=c+1%26x");
    }

    @Test
    public void receiveStoresOnceAndShowsInTray() throws Exception {
        manager.sendNotification(message("101", host, "1"));
        waitFor(() -> tray().size() == 1);
        NotificationDataEntity r = rows().get(0);
        assertEquals("101", r.getNotification_id());
        assertEquals("Title 101", r.getTitle());
        assertEquals("Body 101", r.getBody());
        assertEquals("", r.getImageUrl());
        assertEquals(0, r.is_read());
        assertTrue(r.getId() > 0);
        assertTrue(r.getJson_data().contains(PAGE));

        manager.sendNotification(message("101", host, "1"));
        settle();
        assertEquals(1, rows().size());
        assertEquals(1, tray().size());

        Map<String, String> withImage = message("108", host, "1");
        withImage.put("image", server.baseUrl() + "no-such-image.png"); // the picture fails to load
        manager.sendNotification(withImage);
        waitFor(() -> tray().size() == 2);
    }

    @Test
    public void receivedReportReachesLoggingHostThroughWorker() throws Exception {
        manager.sendNotification(message("102", host, "1"));
        waitFor(() -> reported("102", 1));
    }

    @Test
    public void dialogOkMarksReadReportsClickAndOpensLink() throws Exception {
        RoughEditorActivity activity = Robolectric.buildActivity(RoughEditorActivity.class).setup().get();
        manager.sendNotification(message("103", host, "2"));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Title 103", shadowOf(dialog).getTitle().toString());
        assertEquals("Body 103", shadowOf(dialog).getMessage().toString());
        assertTrue(tray().isEmpty());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> row("103").is_read() == 1 && reported("103", 2));
        assertFalse(reported("103", 1));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(PAGE, browser.getDataString());
    }

    @Test
    public void eachTrayTapOpensItsOwnMessageAndItsLinkOnce() throws Exception {
        manager.sendNotification(message("7201", host, "2"));
        manager.sendNotification(message("7202", host, "2"));
        waitFor(() -> tray().size() == 2);
        assertTrue(tapIntent(7201).getStringExtra("notification_data").contains("\"7201\""));
        Intent tap = tapIntent(7202);
        assertTrue(tap.getStringExtra("notification_data").contains("\"7202\""));
        assertEquals(ConfigNotificationClickActivity.class.getName(), tap.getComponent().getClassName());

        Robolectric.buildActivity(RoughEditorActivity.class).setup(); // a screen of the app is open
        ConfigNotificationClickActivity activity =
                Robolectric.buildActivity(ConfigNotificationClickActivity.class, tap).create().get();
        assertTrue(activity.isFinishing());
        List<Intent> started = startedIntents();
        Intent next = started.stream().filter(i -> i.getComponent() != null).findFirst().get();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(tap.getStringExtra("notification_data"), next.getStringExtra("notification_data"));
        Robolectric.buildActivity(SplashActivity.class, next).setup();
        started.addAll(startedIntents());
        assertEquals(1, started.stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction()) && PAGE.equals(i.getDataString())).count());
        waitFor(() -> row("7202").is_read() == 1 && reported("7202", 2));
        assertEquals(0, row("7201").is_read());
        assertFalse(reported("7201", 2));
    }

    private Intent tapIntent(int id) {
        return shadowOf(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(id).contentIntent).getSavedIntent();
    }

    private List<Intent> startedIntents() {
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(i);
        return started;
    }

    @Test
    public void oneSignalMessageStoredUnderStableIntId() throws Exception {
        String uuid = "3f2c9a7e-51b4-4c1e-9d2a-8b7f6e5d4c3b";
        int id = UUIDToInt.INSTANCE.getUniqueId(uuid);
        assertEquals(id, UUIDToInt.INSTANCE.getUniqueId(uuid));
        assertNotEquals(id, UUIDToInt.INSTANCE.getUniqueId(uuid + "x"));

        manager.sendNotificationOneSignal("One", "Signal", null, uuid, "{}");
        waitFor(() -> tray().size() == 1);
        assertEquals("One", row(String.valueOf(id)).getTitle());
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id));
    }

    @Test
    public void storedListClickAndDelete() throws Exception {
        ConfigNotificationUtil util = manager.getConfigNotificationUtil();
        manager.sendNotification(message("105", host, "2"));
        manager.sendNotification(message("106", host, "2"));
        waitFor(() -> rows().size() == 2);
        List<List<NotificationDataEntity>> listed = new ArrayList<>();
        util.getNotificationList(listed::add);
        waitFor(() -> !listed.isEmpty());
        assertEquals(2, listed.get(0).size());

        int id = row("105").getId();
        List<NotificationDataEntity> got = new ArrayList<>();
        util.getNotification(id, got::add);
        waitFor(() -> !got.isEmpty());
        assertEquals("Title 105", got.get(0).getTitle());

        util.handleNotificationClick(id);
        waitFor(() -> reported("105", 2));
        util.handleNotificationClick(id);
        settle();
        assertEquals(1, row("105").is_read());
        assertEquals(1, server.requests().stream().filter(q -> q.contains("noti_id=105&")).count());

        util.deleteNotification(id);
        util.deleteNotification(row("106"));
        waitFor(() -> rows().isEmpty());
    }

    @Test
    public void loggerReportsOnlyForItsConditions() throws Exception {
        NotificationLogger logger = new NotificationLogger(app);
        String[] hosts = {"", server.baseUrl() + "ONE_SIGNAL", host};
        for (int h = 0; h < hosts.length; h++) {
            for (int level = 0; level <= 3; level++) {
                for (int click = 1; click <= 2; click++) {
                    logger.logUserResponse("u", "t", "" + h + level + click, click, hosts[h], "" + level, "c");
                }
            }
        }
        Set<String> expected = Set.of("211", "212", "222");
        waitFor(() -> sentIds().size() >= expected.size());
        settle();
        assertEquals(expected, sentIds());
    }

    @Test
    public void permissionAskedAfterPreDialogAndOutcomeReported() throws Exception {
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> c =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).create();
        Boolean[] allowed = {null};
        manager.askNotificationPermission(c.get(), granted -> { allowed[0] = granted; return null; });
        c.start().resume();
        waitFor(() -> shadowOf(c.get()).getLastRequestedPermission() != null);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(c.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        c.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals(Boolean.TRUE, allowed[0]);

        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> again =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).create();
        Thread[] answeredOn = {null};
        manager.askNotificationPermission(again.get(), granted -> { answeredOn[0] = Thread.currentThread(); return null; });
        again.start().resume();
        waitFor(() -> answeredOn[0] != null);
        assertSame(Looper.getMainLooper().getThread(), answeredOn[0]);
    }

    private Set<String> sentIds() {
        Set<String> ids = new HashSet<>();
        for (String q : server.requests()) {
            if (q.contains("noti_id=")) ids.add(q.replaceAll(".*noti_id=([^&]*).*", "$1"));
        }
        return ids;
    }
}
