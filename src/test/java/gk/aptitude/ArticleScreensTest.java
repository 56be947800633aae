/*
 * Robolectric tests of the category, sub-category and article screens, run against the stub
 * backend. startApp reuses the home tests' setup, points the PDF URLs at the backend, clears
 * FileProvider's static path cache, starts the libraries and waits for the config to load. Every
 * test runs it before starting and stops the backend afterwards. The helpers count recorded
 * requests, store a page of articles the way the Latest tab does, read article flags, and reach
 * tab pages and list rows, idling the main looper so views exist. Background work is awaited by
 * polling with waitFor.
 */
package gk.aptitude;

import static gk.aptitude.HomeScreensTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.config.config.ConfigManager;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.reflect.TypeToken;

import gk.aptitude.activity.CategoryActivity;
import gk.aptitude.activity.DescActivity;
import gk.aptitude.activity.SubCatActivity;
import gk.aptitude.adapter.CategoryListAdapter;
import gk.aptitude.bean.CategoryProperty;
import gk.aptitude.bean.HomeBean;
import gk.aptitude.bean.IdBean;
import gk.aptitude.bean.ServerBean;
import gk.aptitude.util.AppPreferences;
import gk.aptitude.util.DbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ArticleScreensTest {
    /**
     * Static so the helpers can reach them; each startApp reassigns them, so they refer to the
     * current test's application, backend and database.
     */
    static AppApplication app;
    static BackendServer server;
    static DbHelper db;

    /** Backend up, settings pointed at it, a fresh database, libraries started and config loaded. */
    static void startApp() throws Exception {
        HomeScreensTest.startApp();
        app = HomeScreensTest.app;
        server = HomeScreensTest.server;
        // Read after HomeScreensTest.startApp has installed a fresh DbHelper in the application,
        // so it is this test's database.
        db = app.getDBObject();
        String base = server.baseUrl();
        AppPreferences.setUrlPdfOpen(app, base + "pdf/");
        AppPreferences.setUrlPdfDownload(app, base + "download-pdf/");
        Field f = FileProvider.class.getDeclaredField("sCache"); // its paths are cached across tests' data dirs
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).clear();
        app.initLibs();
        // initLibs loads the config in the background; waiting here means every test starts with
        // the config and its host aliases in place.
        waitFor(() -> app.getConfigManager().isConfigLoaded());
    }

    /**
     * Counts recorded requests whose path matches exactly and whose query holds every given
     * name=value pair, in any order, ignoring extra pairs. For example, seen("x", "id=1") counts
     * "/x?max=5&id=1" but not "/x?id=12" or "/xy?id=1". A request with no '?' never matches the
     * prefix. With no params, every request to that path with a query is counted.
     */
    static long seen(String path, String... params) {
        return server.requests().stream().filter(r -> r.startsWith("/" + path + "?")
                && List.of(r.substring(r.indexOf('?') + 1).split("&")).containsAll(List.of(params))).count();
    }

    /** The extras SupportUtil.openCategory gives a home tile's screen. */
    static Intent catIntent(Class<?> c, int catId, int type) {
        CategoryProperty p = new CategoryProperty();
        p.setId(catId);
        p.setType(type);
        p.setSubCat(true);
        // The host is an alias resolved through the config manager's host map;
        // loadMoreViewHidesWhenNoPageCanBeFetched replaces that entry so every request fails.
        p.setHost("common_host");
        return new Intent(app, c).putExtra("position", 0).putExtra("cat_id", catId).putExtra("data", true).putExtra("cat_property", p);
    }

    /** Stores the server's newest page of category 401 (1007..1003) as its Latest tab does. */
    static void store() throws Exception {
        // Fetched over a plain URL connection, not through the app's network layer, with id=401
        // and no max_content_id, so the backend returns its newest page.
        String json = new String(new URL(server.baseUrl() + "get-previous-content-by-cat-id?id=401").openStream().readAllBytes(), StandardCharsets.UTF_8);
        List<ServerBean> beans = ConfigManager.getGson().fromJson(json, new TypeToken<List<ServerBean>>() {}.getType());
        // Every direct database call in these tests runs inside callDBFunction; the lambda returns
        // null because only the insert matters.
        db.callDBFunction(() -> { db.insertArticle(beans, 401, app, false); return null; });
    }

    /**
     * Returns the integer in the named column for that article id, or -1 when no row exists. The
     * column name is joined into the SQL, so it must be a real column of article_list. The cursor
     * is closed by try-with-resources.
     */
    static int flag(int id, String column) {
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT " + column + " FROM article_list WHERE id=?", new String[]{"" + id})) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    /**
     * Selects the tab and returns its fragment's root view. CategoryActivity holds its pager in
     * viewpager, other activities in vp_container. The view is null until the fragment has been
     * created, which is why list checks for null.
     */
    static View page(FragmentActivity a, int page) {
        ViewPager vp = a.findViewById(a instanceof CategoryActivity ? R.id.viewpager : R.id.vp_container);
        vp.setCurrentItem(page);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView();
    }

    static RecyclerView list(FragmentActivity a, int page) {
        View v = page(a, page);
        // Tab 1, the Category grid, uses recyclerView; every other tab uses rvHome. Returns null
        // while the page has no view yet, so callers can poll it inside waitFor.
        return v == null ? null : v.findViewById(page == 1 ? R.id.recyclerView : R.id.rvHome);
    }

    /**
     * Scrolls and idles first so the row is laid out and has a view holder; off-screen rows would
     * return null. Binding a row this way also runs the adapter's bind logic, which some tests
     * rely on to trigger load-more requests.
     */
    static String row(RecyclerView rv, int pos, int textId) {
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(textId)).getText().toString();
    }

    static int count(RecyclerView rv) {
        // Zero while the list or its adapter is missing, so waitFor can poll it before the
        // fragment exists.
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
        // Page 0 is the Latest tab.
        RecyclerView rv = list(a, 0);
        waitFor(() -> count(rv) == 7);
        assertEquals("Quadratic equations", row(rv, 0, R.id.tvCategoryName));
        assertEquals("Divisibility rules", row(rv, 6, R.id.tvCategoryName)); // the end asks for the next page: empty
        // Paging passes the smallest id shown as max_content_id. The first request uses 999999999.
        // The page ending at 1003 leads to max_content_id=1003, and the page ending at 1001 to
        // max_content_id=1001, which returns an empty page.
        waitFor(() -> seen("get-previous-content-by-cat-id", "id=401", "max_content_id=1001") == 1);
        // The ids request is sent once, alongside the first content request.
        assertEquals(1, seen("get-content-and-subcat-ids-by-cat-id", "id=401", "max_content_id=999999999"));
        assertEquals(1, seen("get-previous-content-by-cat-id", "id=401", "max_content_id=999999999"));
        assertEquals(1, seen("get-previous-content-by-cat-id", "id=401", "max_content_id=1003"));
        row(rv, 0, R.id.tvCategoryName);
        row(rv, 6, R.id.tvCategoryName); // after an empty page no further page is asked for
        // The sleep and idle give any further request time to be sent before the count is checked
        // again.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen("get-previous-content-by-cat-id", "id=401", "max_content_id=1001"));
        ViewPager vp = a.findViewById(R.id.viewpager);
        // The three tab titles in pager order: Latest, Category, Fav.
        assertEquals("Latest Category Fav", vp.getAdapter().getPageTitle(0) + " " + vp.getAdapter().getPageTitle(1) + " " + vp.getAdapter().getPageTitle(2));
    }

    @Test
    public void emptyServerAnswerShowsNoData() throws Exception {
        // Category 777 gets an empty answer from the backend, so the Latest tab shows tvNoData.
        CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class, catIntent(CategoryActivity.class, 777, 8)).setup().get();
        View page = page(a, 0);
        waitFor(() -> page.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);

        View grid = page(a, 1); // the Category tab: no sub-categories either
        // With no sub-categories either, llNoData ends up GONE and a "No data" toast is shown.
        waitFor(() -> grid.findViewById(R.id.llNoData).getVisibility() == View.GONE);
        assertEquals("No data", ShadowToast.getTextOfLatestToast());
        page(a, 0);
        page(a, 1); // coming back asks again
        // Two sub-category requests: one on the first visit to the tab and one on returning to it.
        waitFor(() -> seen("get-sub-cat-info-by-cat-id", "parent_id=777") == 2);
    }

    @Test
    public void loadMoreViewHidesWhenNoPageCanBeFetched() throws Exception {
        store();
        app.getConfigManager().getHostAlias().put("common_host", server.baseUrl() + "nope/"); // every request fails
        CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class, catIntent(CategoryActivity.class, 401, 8)).setup().get();
        RecyclerView rv = list(a, 0);
        // Only the five rows stored by store() appear, because the network refresh fails.
        waitFor(() -> count(rv) == 5);
        waitFor(() -> { // rebinding the last row asks for the next page once the refresh has failed
            rv.getAdapter().notifyDataSetChanged();
            return seen("nope/get-previous-content-by-cat-id", "id=401", "max_content_id=1003") > 0;
        });
        View page = page(a, 0);
        // With no page obtainable, the Latest tab's load-more footer ends up hidden.
        waitFor(() -> page.findViewById(R.id.view_loadmore).getVisibility() == View.GONE);

        // 1002 is stored with its id and sub-category 4011 but no content, so showing it needs a
        // content fetch.
        List<IdBean> idOnly = ConfigManager.getGson().fromJson("[{\"id\":1002,\"category_id\":\"4011\"}]", new TypeToken<List<IdBean>>() {}.getType());
        db.callDBFunction(() -> { db.insertArticleId(idOnly, 401, app); return null; });
        // Unlike catIntent, this intent carries no cat_property extra.
        Intent noProperty = new Intent(app, SubCatActivity.class).putExtra("cat_id", 401).putExtra("query", "cat_id=401").putExtra("Title", "Latest");
        SubCatActivity sub = Robolectric.buildActivity(SubCatActivity.class, noProperty).setup().get();
        RecyclerView subList = sub.findViewById(R.id.rvHome);
        waitFor(() -> count(subList) == 5);
        row(subList, 4, R.id.tvCategoryName); // the last row asks for the content of 1002, with no host to ask
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The footer must end up hidden even though the content request could not be made.
        assertEquals(View.GONE, sub.findViewById(R.id.view_loadmore).getVisibility());
    }

    @Test
    public void categoryTabOpensSubCategoryAndItsFavourites() throws Exception {
        CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class, catIntent(CategoryActivity.class, 401, 8)).setup().get();
        // list is looked up again on each poll because the Category page may not have its view
        // yet.
        waitFor(() -> count(list(a, 1)) == 3);
        RecyclerView grid = list(a, 1);
        assertEquals("Number System", row(grid, 0, R.id.tvCategory));
        ((CategoryListAdapter) grid.getAdapter()).setTextual(true);
        grid.getAdapter().notifyDataSetChanged();
        assertEquals("Number", row(grid, 0, R.id.tvBack));
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvBack).getBackground() instanceof ColorDrawable);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SubCatActivity.class.getName(), i.getComponent().getClassName());
        // The clicked sub-category's id 4011 is passed in data, its name in Title, and type is
        // false.
        assertEquals(4011, i.getIntExtra("data", 0));
        assertEquals("Number System", i.getStringExtra("Title"));
        assertFalse(i.getBooleanExtra("type", true));

        SubCatActivity sub = Robolectric.buildActivity(SubCatActivity.class, i).setup().get();
        RecyclerView rv = sub.findViewById(R.id.rvHome);
        waitFor(() -> count(rv) == 2);
        assertEquals("HCF and LCM", row(rv, 0, R.id.tvCategoryName));
        assertNotNull(((Toolbar) sub.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_bookmark));
        assertEquals("Number System", String.valueOf(((CollapsingToolbarLayout) sub.findViewById(R.id.collapse_toolbar)).getTitle()));

        // Marks 1001 as a favourite directly in the database, so the bookmark screen has one row
        // to show.
        db.callDBFunction(() -> { db.updateArticle(1001, "is_fav", 1, 401, app); return null; });
        shadowOf(sub).clickMenuItem(R.id.action_bookmark);
        Intent favIntent = shadowOf(sub).getNextStartedActivity();
        waitFor(() -> seen("get-previous-content-by-cat-id", "id=4011", "max_content_id=1001") == 1); // the list's own load-more
        // The request count is taken after the earlier screen's load-more has been seen, so only
        // requests from the favourites screen could change it.
        int before = server.requests().size();
        SubCatActivity fav = Robolectric.buildActivity(SubCatActivity.class, favIntent).setup().get();
        RecyclerView favList = fav.findViewById(R.id.rvHome);
        waitFor(() -> count(favList) == 1);
        assertEquals("Divisibility rules", row(favList, 0, R.id.tvCategoryName));
        // The favourites screen offers no bookmark action of its own.
        assertNull(((Toolbar) fav.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_bookmark));
        assertEquals(before, server.requests().size()); // favourites never call the server
    }

    @Test
    public void articlePageMarksReadFavShownInFavTabFontShareAndButtons() throws Exception {
        store();
        // Opens article 1005 from the stored page.
        Intent i = new Intent(app, DescActivity.class).putExtra("data", 1005).putExtra("query", "cat_id=401").putExtra("cat_id", 401);
        DescActivity a = Robolectric.buildActivity(DescActivity.class, i).setup().get();
        ViewPager vp = a.findViewById(R.id.vpDesc);
        // Opening the page sets is_read for the article in article_list.
        waitFor(() -> vp.getAdapter() != null && flag(1005, "is_read") == 1);
        // The stored list runs 1007, 1006, 1005, …, so 1005 is at pager index 2.
        assertEquals(2, vp.getCurrentItem());

        shadowOf(a).clickMenuItem(R.id.menuAddFav);
        // The menu action sets is_fav, and the category screen's tab 2 (Fav) then lists that one
        // article.
        waitFor(() -> flag(1005, "is_fav") == 1);
        CategoryActivity c = Robolectric.buildActivity(CategoryActivity.class, catIntent(CategoryActivity.class, 401, 8)).setup().get();
        waitFor(() -> count(list(c, 2)) == 1);
        assertEquals("Cost price and selling price", row(list(c, 2), 0, R.id.tvCategoryName));

        a.findViewById(R.id.fbFont).performClick();
        // One font increase from the dialog makes the stored size 16.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivFontIncrease).performClick();
        assertEquals(16, AppPreferences.getFontSize(app));

        int shown = a.findViewById(R.id.fbShare).getVisibility();
        // fbMain toggles the visibility of the other floating buttons.
        a.findViewById(R.id.fbMain).performClick();
        assertNotEquals(shown, a.findViewById(R.id.fbShare).getVisibility());

        a.findViewById(R.id.fbShare).performClick();
        // The share text starts with the article title followed by a newline.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).startsWith("Cost price and selling price\n"));
    }

    @Test
    public void descDataPutsAnAdBeforeTheFifthArticle() throws Exception {
        store();
        ArrayList<HomeBean> beans = new ArrayList<>();
        int[] pos = new int[1];
        // fetchDescData fills beans for the query and returns the index of the requested article,
        // here 1003.
        db.callDBFunction(() -> { pos[0] = db.fetchDescData(beans, "cat_id=401", 1003, 401, app); return null; });
        assertEquals(6, beans.size());
        for (int k = 0; k < beans.size(); k++) assertEquals(k == 4 ? 1 : 0, beans.get(k).getModelId());
        // The five stored articles plus one ad give six beans. Only index 4 has model id 1, so the
        // ad sits before the fifth article. That pushes 1003 from index 4 to index 5.
        assertEquals(5, pos[0]);
    }

    @Test
    public void notificationOpensArticleNotYetStored() throws Exception {
        // With the Category and _Click_Article extras, the category screen forwards straight to
        // article 1101.
        Intent i = catIntent(CategoryActivity.class, 441, 8).putExtra("Category", true).putExtra("_Click_Article", 1101);
        Activity cat = Robolectric.buildActivity(CategoryActivity.class, i).create().get(); // its ids request stores 1101 without content
        Intent desc = shadowOf(cat).getNextStartedActivity();
        assertEquals(1101, desc.getIntExtra("data", 0));
        DescActivity a = Robolectric.buildActivity(DescActivity.class, desc).setup().get();
        ViewPager vp = a.findViewById(R.id.vpDesc);
        waitFor(() -> vp.getAdapter() != null);
        assertEquals(1, vp.getAdapter().getCount());
        // Only that one article is paged, and its content is fetched by id exactly once.
        assertEquals(1, seen("get-content-by-id", "id=1101"));

        // A copy of the same intent aimed at id 9999, which ends in an "Error" toast.
        Intent missing = new Intent(desc).putExtra("data", 9999).putExtra("query", "id=9999");
        DescActivity none = Robolectric.buildActivity(DescActivity.class, missing).setup().get();
        waitFor(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(none).clickMenuItem(R.id.menuAddFav); // nothing to mark
    }
}
