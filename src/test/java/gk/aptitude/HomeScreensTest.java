/*
 * Robolectric tests of the splash, home, drawer, options menu, language, settings, disclaimer and
 * rough-pad screens. startApp is shared with ArticleScreensTest: it starts a stub backend, points
 * the base URL at it, nulls the static singleton fields of DbHelper and AppData, then installs a
 * fresh DbHelper in the application. The helpers follow started intents, skipping permission
 * requests, search the view tree by text, tap list rows and simulate having no network. waitFor
 * polls a condition while advancing the main looper and fails after 15 seconds.
 */
package gk.aptitude;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.helper.util.DayNightPreference;
import com.mcq.activity.MCQMockCategoryActivity;

import gk.aptitude.activity.*;
import gk.aptitude.bean.CategoryProperty;
import gk.aptitude.setting.SettingLanguageActivity;
import gk.aptitude.setting.SettingPreference;
import gk.aptitude.util.AppData;
import gk.aptitude.util.AppPreferences;
import gk.aptitude.util.DbHelper;
import gk.aptitude.util.SupportUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    static AppApplication app;
    static BackendServer server;

    /** Backend up and the settings pointed at it before the first screen starts the libraries. */
    static void startApp() throws Exception {
        app = (AppApplication) RuntimeEnvironment.getApplication();
        server = new BackendServer();
        server.start();
        AppPreferences.setBaseUrl(app, server.baseUrl());
        for (Class<?> c : new Class<?>[]{DbHelper.class, AppData.class}) { // singletons outlive each test's app
            for (Field f : c.getDeclaredFields()) {
                // Only fields whose type is the class itself are nulled, so getInstance builds new
                // instances; other static fields keep their values.
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // The application keeps its own dbHelper reference; replacing it makes the application use
        // the instance created for this test.
        Field f = AppApplication.class.getDeclaredField("dbHelper");
        f.setAccessible(true);
        f.set(app, DbHelper.getInstance(app));
    }

    /** Opens the home screen as the launcher's button does. */
    static ActivityController<MainActivity> home(boolean isAptitude) {
        // Home data is set in AppData before the activity is built, matching the Category extra.
        // As the splash test shows, true selects the aptitude set and false the reasoning set.
        AppData.getInstance().setHomePageData(isAptitude);
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("Category", isAptitude)).setup();
    }

    /**
     * Each round checks the condition, fails if the 15 s deadline has passed, and otherwise
     * advances the main looper by 50 ms, then sleeps 20 ms. The idle runs posted callbacks, and
     * the sleep gives real background threads wall-clock time. A condition that is already true
     * returns at once.
     */
    static void waitFor(BooleanSupplier ok) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !ok.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The next screen or intent the app started, past the system's permission request. */
    static Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Recursion skips any number of permission requests in a row; returns null when nothing
        // more was started.
        return intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) ? next() : intent;
    }

    static void assertOpened(Class<?> screen, Intent intent) {
        // Compares class names only; a null intent fails with a NullPointerException rather than
        // an assertion message.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the target exactly, or
     * null; buttons are TextViews, so their labels match too.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Scrolls and idles first so the row has a view holder to click.
     */
    static void tap(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /**
     * Clearing the active network info makes the app see no connection.
     */
    static void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Before
    public void setUp() throws Exception {
        startApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startHandsOnNotificationAsksLanguageOnceAndOffersBothHomes() {
        // The notification payload nests a JSON string that carries an outer URL; splash opens
        // that URL first.
        String data = "{\"title\":\"t\",\"mobile_extra_paramas\":\"{\\\"web_outer_url\\\":\\\"https://news.example/a\\\"}\"}";
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(app, SplashActivity.class).putExtra("notification_data", data)).setup().get();
        assertNotNull(app.getMcqTestHandler());
        assertEquals("https://news.example/a", next().getDataString());
        // No language has been chosen yet, so the language screen opens next.
        assertOpened(SettingLanguageActivity.class, next());
        find(splash, "Reasoning").performClick();
        Intent home = next();
        assertOpened(MainActivity.class, home);
        assertFalse(home.getBooleanExtra("Category", true));
        // The Challenge entry differs by home: 452 for Reasoning, 412 for Aptitude.
        assertEquals(452, AppData.getInstance().getHomePageDataMap().get("Challenge").getId());
        find(splash, "Aptitude").performClick();
        assertTrue(next().getBooleanExtra("Category", false));
        assertEquals(412, AppData.getInstance().getHomePageDataMap().get("Challenge").getId());

        SettingPreference.setLanguageSettingOpened(app, true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Once the language screen is marked as opened, a new splash starts nothing by itself.
        assertNull(next());
    }

    @Test
    public void homeTilesOpenTheirScreensAndUnknownTypeOpensNothing() {
        MainActivity main = home(true).get();
        RecyclerView rv = main.findViewById(R.id.rv_my_pdf);
        // Twelve tiles, each checked against its expected screen and the English aptitude id at
        // the same index.
        assertEquals(12, rv.getAdapter().getItemCount());
        Class<?>[] screens = {CategoryActivity.class, CategoryActivity.class, CategoryActivity.class,
                MCQMockCategoryActivity.class, MCQMockCategoryActivity.class, MCQMockCategoryActivity.class,
                MCQIntermediateActivity.class, MCQIntermediateActivity.class, LevelActivity.class,
                SpeedTestActivity.class, CategoryActivity.class, PDFListActivity.class};
        int[] ids = app.getResources().getIntArray(R.array.english_Aptitude_Id);
        for (int i = 0; i < 12; i++) {
            tap(rv, i);
            Intent intent = next();
            assertOpened(screens[i], intent);
            assertEquals(ids[i], intent.getIntExtra("cat_id", 0));
            assertEquals(i, intent.getIntExtra("position", -1));
            assertEquals(ids[i], ((CategoryProperty) intent.getSerializableExtra("cat_property")).getId());
        }
        CategoryProperty unknown = new CategoryProperty();
        unknown.setType(9);
        SupportUtil.openCategory(unknown, 0, main);
        SupportUtil.openCategory(null, 0, main);
        // Type 9 and a null property both open nothing.
        assertNull(next());

        offline();
        tap(rv, 0);
        // Offline, the tap shows a toast and still opens the screen.
        assertEquals("No internet connection. ", ShadowToast.getTextOfLatestToast());
        assertOpened(CategoryActivity.class, next());
    }

    @Test
    public void drawerItemsAndNightSwitch() {
        MainActivity main = home(true).get();
        Menu menu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The home button starts the drawer opening; slide runs the animation to its end.
        shadowOf(main).clickMenuItem(android.R.id.home);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Back while the drawer is open closes it instead of finishing the activity.
        main.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        main.onNavigationItemSelected(menu.findItem(R.id.itm_bookmark));
        assertEquals("bookmark", next().getStringExtra("screen"));
        main.onNavigationItemSelected(menu.findItem(R.id.itm_language));
        assertOpened(SettingLanguageActivity.class, next());
        main.onNavigationItemSelected(menu.findItem(R.id.itm_mock_leaderboard));
        // Without a login, the leaderboard shows a toast instead of opening.
        assertEquals("Please login first", ShadowToast.getTextOfLatestToast());
        main.onNavigationItemSelected(menu.findItem(R.id.itm_setting));
        assertOpened(SettingActivity.class, next());
        main.onNavigationItemSelected(menu.findItem(R.id.itm_more_apps));
        assertTrue(next().getDataString().startsWith("https://play.google.com/store/apps/developer"));
        main.onNavigationItemSelected(menu.findItem(R.id.itm_rate_us));
        assertEquals("market://details?id=gk.aptitude.english", next().getDataString());
        main.onNavigationItemSelected(menu.findItem(R.id.itm_profile));
        assertEquals("Login is not available", ShadowToast.getTextOfLatestToast());
        main.onNavigationItemSelected(menu.findItem(R.id.itm_policy));
        Intent policy = next();
        assertOpened(BrowserActivity.class, policy);
        assertEquals(app.getString(R.string.url_privacy_policy), policy.getStringExtra("data"));
        main.onNavigationItemSelected(menu.findItem(R.id.itm_share));
        String text = next().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(app.getString(R.string.app_name)) && text.endsWith("?id=gk.aptitude.english"));

        ((Switch) menu.findItem(R.id.itm_change_mode).getActionView()).setChecked(true);
        assertTrue(DayNightPreference.isNightModeEnabled(app));
    }

    private static void slide(DrawerLayout drawer) {
        // Thirty steps of 50 ms each, 1.5 s of looper time, calling computeScroll each step so the
        // drawer's settle animation advances.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void optionsMenuLanguageRateExit() {
        ActivityController<MainActivity> controller = home(false);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        int watching = shadowOf(cm).getNetworkCallbacks().size();
        controller.recreate(); // as a rotation does
        // After recreation the number of registered network callbacks must be the same as before.
        assertEquals(watching, shadowOf(cm).getNetworkCallbacks().size());
        MainActivity main = controller.get();
        shadowOf(main).clickMenuItem(R.id.action_language);
        assertOpened(SettingLanguageActivity.class, next());
        shadowOf(main).clickMenuItem(R.id.action_rate_us);
        assertEquals("market://details?id=gk.aptitude.english", next().getDataString());
        shadowOf(main).clickMenuItem(R.id.action_exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeMenuOpensRoughWorkPad() {
        shadowOf(home(true).get()).clickMenuItem(R.id.action_rough_work);
        assertOpened(RoughEditorActivity.class, next());
    }

    @Test
    public void languageChoiceRebuildsHomeWithTheOtherIds() {
        ActivityController<MainActivity> controller = home(true);
        Activity chooser = Robolectric.buildActivity(SettingLanguageActivity.class).setup().get();
        // The close icon is invisible before a language has been chosen and visible afterwards, as
        // the last line checks.
        assertEquals(View.INVISIBLE, chooser.findViewById(R.id.iv_close).getVisibility());
        chooser.findViewById(R.id.llLanguageHindi).performClick();
        // The chosen option's text turns white.
        assertEquals(0xFFFFFFFF, ((TextView) chooser.findViewById(R.id.tvLanguageHindi)).getCurrentTextColor());
        chooser.findViewById(R.id.btnDone).performClick();
        assertTrue(chooser.isFinishing());
        assertFalse(SettingPreference.isLanguageEnglish(app));

        // Pausing and resuming lets the home screen pick up the language change.
        controller.pause().resume();
        int[] hindi = app.getResources().getIntArray(R.array.hindi_Aptitude_Id);
        controller.get().onCustomItemClick(7);
        assertEquals(hindi[7], next().getIntExtra("cat_id", 0));
        // The network queue is keyed by category id and holds the first Hindi id.
        assertTrue(AppData.getInstance().getNetworkQue().containsKey(hindi[0]));
        assertArrayEquals(app.getResources().getIntArray(R.array.hindi_Reasoning_Id), SettingPreference.getIds(app, "reasoning_id"));
        SettingPreference.setLanguage(app, true);
        // The stored reasoning ids follow the language setting.
        assertArrayEquals(app.getResources().getIntArray(R.array.english_Reasoning_Id), SettingPreference.getIds(app, "reasoning_id"));
        assertEquals(View.VISIBLE, Robolectric.buildActivity(SettingLanguageActivity.class).setup().get().findViewById(R.id.iv_close).getVisibility());
    }

    @Test
    public void settingsScreen() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        find(settings, "Language").performClick();
        assertOpened(SettingLanguageActivity.class, next());
        find(settings, "A+").performClick();
        // A+ raises the font size to 16, and the label shows the new value.
        assertEquals(16, AppPreferences.getFontSize(app));
        assertNotNull(find(settings, "Article text size: 16"));
        assertNull(find(settings, "Night mode"));
    }

    @Test
    public void disclaimerStaysClosed() {
        MainActivity main = home(true).get();
        find(main, "Close").performClick();
        assertNull(find(main, "Close"));
        // A newly built home screen does not show the disclaimer again, so the closed state
        // persists.
        assertNull(find(home(true).get(), "Close"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roughPadDrawsErasesAndShares() {
        // Native graphics mode makes drawing produce real pixels.
        Activity rough = Robolectric.buildActivity(RoughEditorActivity.class).setup().get();
        ViewGroup parent = rough.findViewById(R.id.rl_parent);
        View pad = parent.getChildAt(0);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 200, 0));
        // The stroke from (10,10) to (200,200) passes through (100,100).
        assertNotEquals(0, pixel(pad, 100, 100));
        shadowOf(rough).clickMenuItem(R.id.itm_erase);
        assertEquals(1, parent.getChildCount());
        // Erasing replaces the pad with a new view instead of clearing the old one.
        assertNotSame(pad, parent.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pixel(parent.getChildAt(0), 100, 100));
        shadowOf(rough).clickMenuItem(R.id.action_share);
        assertEquals(Intent.ACTION_SEND, next().getAction());
    }

    private static int pixel(View view, int x, int y) {
        // Draws the view into an ARGB bitmap of its own size and reads one pixel; 0 is fully
        // transparent black, meaning nothing was drawn there.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void configLoadsOnStartAndReachesTheReceiver() throws Exception {
        home(true);
        waitFor(() -> app.getConfigManager().isConfigLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.requests().contains("/get-config?id=gk.aptitude.english"));
        // isSync is private, so it is read by reflection to confirm the loaded config reached the
        // application's receiver.
        Field sync = AppApplication.class.getDeclaredField("isSync");
        sync.setAccessible(true);
        assertTrue(sync.getBoolean(app));
    }
}
