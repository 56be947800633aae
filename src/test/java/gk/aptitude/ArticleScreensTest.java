package gk.aptitude;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.config.config.ConfigManager;
import com.google.gson.reflect.TypeToken;

import gk.aptitude.activity.CategoryActivity;
import gk.aptitude.activity.DescActivity;
import gk.aptitude.activity.SubCatActivity;
import gk.aptitude.bean.CategoryProperty;
import gk.aptitude.bean.HomeBean;
import gk.aptitude.bean.ServerBean;
import gk.aptitude.util.AppPreferences;
import gk.aptitude.util.DbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ArticleScreensTest {
    static AppApplication app;
    static BackendServer server;
    static DbHelper db;

    /** Backend up, settings pointed at it, a fresh database, libraries started and config loaded. */
    static void startApp() throws Exception {
        app = (AppApplication) RuntimeEnvironment.getApplication();
        server = new BackendServer();
        server.start();
        String base = server.baseUrl();
        AppPreferences.setBaseUrl(app, base);
        AppPreferences.setUrlPdfOpen(app, base + "pdf/");
        AppPreferences.setUrlPdfDownload(app, base + "download-pdf/");
        Field f = DbHelper.class.getDeclaredField("instance"); // the singleton outlives each test's app
        f.setAccessible(true);
        f.set(null, null);
        f = AppApplication.class.getDeclaredField("dbHelper");
        f.setAccessible(true);
        f.set(app, db = DbHelper.getInstance(app));
        app.initLibs();
        waitFor(() -> app.getConfigManager().isConfigLoaded());
    }

    static void waitFor(BooleanSupplier ok) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!ok.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    static long seen(String path, String... params) {
        return server.requests().stream().filter(r -> r.startsWith("/" + path + "?")
                && List.of(r.substring(r.indexOf('?') + 1).split("&")).containsAll(List.of(params))).count();
    }

    static CategoryProperty prop(int id, int type) {
        CategoryProperty p = new CategoryProperty();
        p.setId(id);
        p.setType(type);
        p.setSubCat(true);
        p.setHost("common_host");
        return p;
    }

    static Intent catIntent(Class<?> c, int catId, int type) {
        return new Intent(app, c).putExtra("position", 0).putExtra("cat_id", catId).putExtra("data", true)
                .putExtra("cat_property", prop(catId, type));
    }

    /** Stores all the server's pages of a category as the list screens do. */
    static void store(int catId, boolean pdf) throws Exception {
        for (String max = "999999999"; ; ) {
            try (InputStream in = new URL(server.baseUrl() + "get-previous-content-by-cat-id?id=" + catId + "&max_content_id=" + max).openStream()) {
                List<ServerBean> beans = ConfigManager.getGson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                        new TypeToken<List<ServerBean>>() {}.getType());
                if (beans.isEmpty()) return;
                db.callDBFunction(() -> { db.insertArticle(beans, catId, app, pdf); return null; });
                max = beans.get(beans.size() - 1).getId();
            }
        }
    }

    static int flag(int id, String column) {
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT " + column + " FROM article_list WHERE id=?", new String[]{"" + id})) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    static RecyclerView list(FragmentActivity a, int page) {
        ViewPager vp = a.findViewById(a instanceof CategoryActivity ? R.id.viewpager : R.id.vp_container);
        vp.setCurrentItem(page);
        View v = ((FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView();
        return v == null ? null : v.findViewById(page == 1 ? R.id.recyclerView : R.id.rvHome);
    }

    static String row(RecyclerView rv, int pos, int textId) {
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(textId)).getText().toString();
    }

    static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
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
    public void latestTabListsNewestFirstStoresIdsAndPagesToTheEnd() throws Exception {
        CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class, catIntent(CategoryActivity.class, 401, 8)).setup().get();
        RecyclerView rv = list(a, 0);
        waitFor(() -> count(rv) == 7 && seen("get-previous-content-by-cat-id", "id=401", "max_content_id=1001") == 1);
        assertEquals("Quadratic equations", row(rv, 0, R.id.tvCategoryName));
        assertEquals("Divisibility rules", row(rv, 6, R.id.tvCategoryName));
        assertEquals(1, seen("get-content-and-subcat-ids-by-cat-id", "id=401", "max_content_id=999999999"));
        assertEquals(1, seen("get-previous-content-by-cat-id", "id=401", "max_content_id=999999999"));
        assertEquals(1, seen("get-previous-content-by-cat-id", "id=401", "max_content_id=1003"));
        row(rv, 0, R.id.tvCategoryName);
        row(rv, 6, R.id.tvCategoryName); // the end was reached: no further page is asked for
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen("get-previous-content-by-cat-id", "id=401", "max_content_id=1001"));
        ViewPager vp = a.findViewById(R.id.viewpager);
        assertEquals("Latest Category Fav", vp.getAdapter().getPageTitle(0) + " " + vp.getAdapter().getPageTitle(1) + " " + vp.getAdapter().getPageTitle(2));
    }

    @Test
    public void emptyServerAnswerShowsNoData() throws Exception {
        CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class, catIntent(CategoryActivity.class, 777, 8)).setup().get();
        View page = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter()).getItem(0).getView();
        waitFor(() -> page.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, count(page.findViewById(R.id.rvHome)));
    }

    @Test
    public void categoryTabOpensSubCategoryAndItsFavourites() throws Exception {
        CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class, catIntent(CategoryActivity.class, 401, 8)).setup().get();
        waitFor(() -> count(list(a, 1)) == 3);
        RecyclerView grid = list(a, 1);
        assertEquals("Number System", row(grid, 0, R.id.tvCategory));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SubCatActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(4011, i.getIntExtra("data", 0));
        assertEquals("Number System", i.getStringExtra("Title"));
        assertFalse(i.getBooleanExtra("type", true));

        SubCatActivity sub = Robolectric.buildActivity(SubCatActivity.class, i).setup().get();
        RecyclerView rv = sub.findViewById(R.id.rvHome);
        waitFor(() -> count(rv) == 2);
        assertEquals("HCF and LCM", row(rv, 0, R.id.tvCategoryName));
        assertEquals("Number System", String.valueOf(((com.google.android.material.appbar.CollapsingToolbarLayout) sub.findViewById(R.id.collapse_toolbar)).getTitle()));

        db.callDBFunction(() -> { db.updateArticle(1001, "is_fav", 1, 401, app); return null; });
        shadowOf(sub).clickMenuItem(R.id.action_bookmark);
        Intent favIntent = shadowOf(sub).getNextStartedActivity();
        int before = server.requests().size();
        SubCatActivity fav = Robolectric.buildActivity(SubCatActivity.class, favIntent).setup().get();
        RecyclerView favList = fav.findViewById(R.id.rvHome);
        waitFor(() -> count(favList) == 1);
        assertEquals("Divisibility rules", row(favList, 0, R.id.tvCategoryName));
        assertNull(shadowOf(fav).getOptionsMenu().findItem(R.id.action_bookmark));
        assertEquals(before, server.requests().size()); // favourites never call the server
    }

    @Test
    public void favTabListsOnlyFavourites() throws Exception {
        store(401, false);
        db.callDBFunction(() -> { db.updateArticle(1006, "is_fav", 1, 401, app); return null; });
        CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class, catIntent(CategoryActivity.class, 401, 8)).setup().get();
        waitFor(() -> count(list(a, 2)) == 1);
        assertEquals("Simplification shortcuts", row(list(a, 2), 0, R.id.tvCategoryName));
    }

    @Test
    public void articlePageMarksReadTogglesFavFontShareAndButtons() throws Exception {
        store(401, false);
        Intent i = new Intent(app, DescActivity.class).putExtra("data", 1005).putExtra("query", "cat_id=401").putExtra("cat_id", 401);
        DescActivity a = Robolectric.buildActivity(DescActivity.class, i).setup().get();
        ViewPager vp = a.findViewById(R.id.vpDesc);
        waitFor(() -> vp.getAdapter() != null && flag(1005, "is_read") == 1);
        assertEquals(2, vp.getCurrentItem());

        shadowOf(a).clickMenuItem(R.id.menuAddFav);
        waitFor(() -> flag(1005, "is_fav") == 1);

        a.findViewById(R.id.fbFont).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivFontIncrease).performClick();
        assertEquals(16, AppPreferences.getFontSize(app));

        int shown = a.findViewById(R.id.fbShare).getVisibility();
        a.findViewById(R.id.fbMain).performClick();
        assertNotEquals(shown, a.findViewById(R.id.fbShare).getVisibility());

        a.findViewById(R.id.fbShare).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).startsWith("Cost price and selling price\n"));
    }

    @Test
    public void descDataPutsAnAdBeforeTheFifthArticle() throws Exception {
        store(401, false);
        ArrayList<HomeBean> beans = new ArrayList<>();
        int[] pos = new int[1];
        db.callDBFunction(() -> { pos[0] = db.fetchDescData(beans, "cat_id=401", 1003, 401, app); return null; });
        assertEquals(8, beans.size());
        for (int k = 0; k < beans.size(); k++) assertEquals(k == 4 ? 1 : 0, beans.get(k).getModelId());
        assertEquals(5, pos[0]);
        assertEquals(1003, beans.get(5).getId());
    }

    @Test
    public void notificationOpensArticleNotYetStored() throws Exception {
        Intent i = catIntent(CategoryActivity.class, 441, 8).putExtra("Category", true).putExtra("_Click_Article", 1101);
        Activity cat = Robolectric.buildActivity(CategoryActivity.class, i).setup().get();
        Intent desc = shadowOf(cat).getNextStartedActivity();
        assertEquals(DescActivity.class.getName(), desc.getComponent().getClassName());
        assertEquals(1101, desc.getIntExtra("data", 0));
        DescActivity a = Robolectric.buildActivity(DescActivity.class, desc).setup().get();
        ViewPager vp = a.findViewById(R.id.vpDesc);
        waitFor(() -> vp.getAdapter() != null);
        assertEquals(1, vp.getAdapter().getCount());
        assertEquals(1, seen("get-content-by-id", "id=1101"));

        Intent missing = new Intent(desc).putExtra("data", 9999).putExtra("query", "id=9999");
        Robolectric.buildActivity(DescActivity.class, missing).setup();
        waitFor(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
    }
}
