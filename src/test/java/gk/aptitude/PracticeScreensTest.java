package gk.aptitude;

import static gk.aptitude.HomeScreensTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.mcq.activity.MCQMockCategoryActivity;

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

    private Activity openTile(int i) {
        main.onCustomItemClick(i);
        Intent intent = next();
        return Robolectric.buildActivity((Class<? extends Activity>) classOf(intent), intent).setup().get();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the stand-in test screen and checks what it was asked to open. */
    private static void assertTest(String title, int time, int catId, String query) throws Exception {
        Intent[] test = new Intent[1];
        waitFor(() -> (test[0] = next()) != null);
        assertEquals("test", test[0].getStringExtra("screen"));
        assertEquals(title, test[0].getStringExtra("title"));
        assertEquals(time, test[0].getIntExtra("time", -1));
        assertEquals(catId, test[0].getIntExtra("cat_id", -1));
        assertEquals(query, test[0].getStringExtra("query"));
    }

    @Test
    public void levelGridOpensReachedLevelsOnly() throws Exception {
        Activity levels = openTile(8);
        RecyclerView rv = levels.findViewById(R.id.recycler_view);
        assertEquals(16, rv.getAdapter().getItemCount());
        tap(rv, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next());
        tap(rv, 0);
        assertTest("Level 1", 18, ids[8], "cat_id=" + ids[8]);
        offline();
        tap(rv, 0);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(next());
    }

    @Test
    public void challengeRowsTimesAndShare() throws Exception {
        Activity challenge = openTile(7);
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
    public void trainingRowsOpenSelectionOrTest() throws Exception {
        Activity training = openTile(6);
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
        Activity training = openTile(6);
        training.findViewById(R.id.rl_first).performClick();
        Activity individual = Robolectric.buildActivity(SelectCategoryActivity.class, next()).setup().get();
        RecyclerView rv = recycler(individual);
        List<CategoryBean> subs = app.getDBObject().fetchCategoryData("cat_id=" + ids[6], null, 0);
        assertEquals(subs.size(), rv.getAdapter().getItemCount());
        int first = subs.get(0).getCategoryId();
        tap(rv, 0);
        assertTest("Individual", 0, first, "cat_id=" + first);

        training.findViewById(R.id.rl_sec).performClick();
        Activity group = Robolectric.buildActivity(SelectCategoryActivity.class, next()).setup().get();
        RecyclerView grid = recycler(group);
        find(group, "Start").performClick();
        assertEquals("Please choose at least one category", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        tap(grid, 0);
        tap(grid, 1);
        tap(grid, 1);
        find(group, "Start").performClick();
        assertTest("Group", 0, ids[6], "cat_id IN (" + first + ")");
        tap(grid, 1);
        find(group, "Start").performClick();
        assertTest("Group", 0, ids[6], "cat_id IN (" + first + "," + subs.get(1).getCategoryId() + ")");
    }

    private static RecyclerView recycler(Activity activity) throws Exception {
        RecyclerView rv = (RecyclerView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        return rv;
    }

    @Test
    public void speedTestOpensTimedTest() throws Exception {
        Activity speed = openTile(9);
        find(speed, "Start").performClick();
        assertTest("Speed Test", 19, ids[9], "cat_id=" + ids[9]);
    }

    @Test
    public void mockTestsBookmarksAndLeaderboard() {
        main.onCustomItemClick(3);
        Intent mock = next();
        assertOpened(MCQMockCategoryActivity.class, mock);
        assertEquals(ids[3], ((CategoryProperty) mock.getSerializableExtra("cat_property")).getId());
        Menu menu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        main.onNavigationItemSelected(menu.findItem(R.id.itm_bookmark));
        assertEquals("bookmark", next().getStringExtra("screen"));
        app.getLoginSdk().setRegComplete(true);
        main.onNavigationItemSelected(menu.findItem(R.id.itm_mock_leaderboard));
        assertEquals("leaderboard", next().getStringExtra("screen"));
    }
}
