/*
 * Robolectric tests of the practice tiles on the home screen. Each test clicks a tile by index on
 * MainActivity, builds the screen that click started, and checks what that screen launches next,
 * mostly a test screen described by title, time, category id and query extras. setUp starts the
 * app, opens the home screen, waits for the config to load and reads the category ids from
 * english_Aptitude_Id, so ids[i] is the category behind tile i in every assertion. tearDown stops
 * the shared server.
 */
package gk.aptitude;

import static gk.aptitude.HomeScreensTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.mcq.activity.MCQMockCategoryActivity;
import com.mcq.util.MCQPreferences;

import gk.aptitude.activity.*;
import gk.aptitude.bean.CategoryBean;
import gk.aptitude.bean.CategoryProperty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PracticeScreensTest {
    private MainActivity main;
    private int[] ids;

    @Before
    public void setUp() throws Exception {
        startApp();
        main = home(true).get();
        waitFor(() -> app.getConfigManager().isConfigLoaded());
        ids = app.getResources().getIntArray(R.array.english_Aptitude_Id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The screen class comes from the caller and the intent from next(), so this builds whatever
     * the tile click started as the given class.
     */
    private <T extends Activity> T openTile(int i, Class<T> screen) {
        main.onCustomItemClick(i);
        return Robolectric.buildActivity(screen, next()).setup().get();
    }

    /** Checks what the stand-in test screen was asked to open. */
    private static void assertTest(String title, int time, int catId, String query) {
        Intent test = next();
        assertEquals("test", test.getStringExtra("screen"));
        assertEquals(title, test.getStringExtra("title"));
        // A failure showing -1 for time or cat_id means that extra was absent, since -1 is the
        // default passed here.
        assertEquals(time, test.getIntExtra("time", -1));
        assertEquals(catId, test.getIntExtra("cat_id", -1));
        assertEquals(query, test.getStringExtra("query"));
    }

    @Test
    public void levelGridOpensReachedLevelsOnly() {
        // Records level 3 as reached for tile 8's category, so positions 0 to 2 (levels 1 to 3)
        // should open and position 3 should start nothing.
        MCQPreferences.getSharedPreferenceObj(app).edit().putInt("play_level_" + ids[8], 3).commit();
        Activity levels = openTile(8, LevelActivity.class);
        RecyclerView rv = levels.findViewById(R.id.recycler_view);
        assertEquals(16, rv.getAdapter().getItemCount());
        tap(rv, 3);
        assertNull(next());
        tap(rv, 2);
        // Position 2 opens as Level 3 with time 16 and a query on tile 8's category.
        assertTest("Level 3", 16, ids[8], "cat_id=" + ids[8]);
        // Offline, even level 1, which is reached, only shows a toast and starts nothing.
        offline();
        tap(rv, 0);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void challengeRowsTimesAndShare() {
        // Tile 7's three rows map in order to Beginner, Intermediate and Advance with times 19, 14
        // and 9, all on tile 7's category.
        Activity challenge = openTile(7, MCQIntermediateActivity.class);
        int[] rows = {R.id.rl_first, R.id.rl_sec, R.id.rl_third};
        String[] titles = {"Beginner", "Intermediate", "Advance"};
        int[] times = {19, 14, 9};
        for (int i = 0; i < 3; i++) {
            challenge.findViewById(rows[i]).performClick();
            assertTest(titles[i], times[i], ids[7], "cat_id=" + ids[7]);
        }
        shadowOf(challenge).clickMenuItem(R.id.action_share);
        assertEquals(Intent.ACTION_SEND, next().getAction());
    }

    @Test
    public void trainingRowsOpenSelectionOrTest() {
        // Tile 6 opens the same activity class as tile 7 but its rows lead elsewhere: the first to
        // SelectCategoryActivity with data=false and title Individual, the second with data=true
        // and the tile's cat_id, the third straight to an Advance test with time 0.
        Activity training = openTile(6, MCQIntermediateActivity.class);
        training.findViewById(R.id.rl_first).performClick();
        Intent individual = next();
        assertOpened(SelectCategoryActivity.class, individual);
        assertFalse(individual.getBooleanExtra("data", true));
        assertEquals("Individual", individual.getStringExtra("Title"));
        training.findViewById(R.id.rl_sec).performClick();
        Intent group = next();
        assertTrue(group.getBooleanExtra("data", false));
        assertEquals(ids[6], group.getIntExtra("cat_id", 0));
        training.findViewById(R.id.rl_third).performClick();
        assertTest("Advance", 0, ids[6], "cat_id=" + ids[6]);
    }

    @Test
    public void selectCategoryIndividualAndGroupRule() throws Exception {
        Activity training = openTile(6, MCQIntermediateActivity.class);
        training.findViewById(R.id.rl_first).performClick();
        Activity individual = Robolectric.buildActivity(SelectCategoryActivity.class, next()).setup().get();
        RecyclerView rv = recycler(individual);
        // Sub-categories are read from the database for tile 6's category; the list must show the
        // same count, and its first row opens an Individual test on that sub-category alone.
        List<CategoryBean> subs = app.getDBObject().fetchCategoryData("cat_id=" + ids[6], null, 0);
        assertEquals(subs.size(), rv.getAdapter().getItemCount());
        int first = subs.get(0).getCategoryId();
        tap(rv, 0);
        assertTest("Individual", 0, first, "cat_id=" + first);

        training.findViewById(R.id.rl_sec).performClick();
        Activity group = Robolectric.buildActivity(SelectCategoryActivity.class, next()).setup().get();
        RecyclerView grid = recycler(group);
        // Pressing Start with nothing chosen shows a toast and starts nothing.
        find(group, "Start").performClick();
        assertEquals("Please choose at least one category", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        // Taps on 0, 1, 1 select row 0 and toggle row 1 on and off, so the query names only the
        // first id; tapping row 1 once more adds it, giving cat_id IN (first,second).
        tap(grid, 0);
        tap(grid, 1);
        tap(grid, 1);
        find(group, "Start").performClick();
        assertTest("Group", 0, ids[6], "cat_id IN (" + first + ")");
        tap(grid, 1);
        find(group, "Start").performClick();
        assertTest("Group", 0, ids[6], "cat_id IN (" + first + "," + subs.get(1).getCategoryId() + ")");
    }

    /**
     * Reaches the list as the first child of the first child of the content view, so it depends on
     * that layout order, and waits for at least two rows because the group test taps rows 0 and 1.
     */
    private static RecyclerView recycler(Activity activity) throws Exception {
        RecyclerView rv = (RecyclerView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        return rv;
    }

    @Test
    public void speedTestOpensTimedTest() {
        // Tile 9's Start button is expected to open a Speed Test with time 19.
        Activity speed = openTile(9, SpeedTestActivity.class);
        find(speed, "Start").performClick();
        assertTest("Speed Test", 19, ids[9], "cat_id=" + ids[9]);
    }

    @Test
    public void mockTestsAndLeaderboard() {
        // Tile 3 should open MCQMockCategoryActivity with a CategoryProperty whose id is tile 3's
        // category.
        main.onCustomItemClick(3);
        Intent mock = next();
        assertOpened(MCQMockCategoryActivity.class, mock);
        assertEquals(ids[3], ((CategoryProperty) mock.getSerializableExtra("cat_property")).getId());
        Menu menu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        // Registration is marked complete before the leaderboard menu item is chosen; the started
        // intent must carry screen=leaderboard.
        app.getLoginSdk().setRegComplete(true);
        main.onNavigationItemSelected(menu.findItem(R.id.itm_mock_leaderboard));
        assertEquals("leaderboard", next().getStringExtra("screen"));
    }
}
