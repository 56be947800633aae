/*
 * Starts the stub backend, launches the app through the launcher helper on its configured screen,
 * and checks three things: the first screen is the home activity, it shows all twelve category
 * titles from resources, and the config request reached the backend. The backend is stopped after
 * each test, whatever the outcome.
 */
package gk.aptitude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import gk.aptitude.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import stub.backend.BackendServer;
import stub.launcher.AppLauncher;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppLauncher.SCREEN)
public class AppStartTest {
    private final BackendServer server = new BackendServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherReachesHomeGridWithItsTwelveTitles() {
        server.start();
        Activity home = AppLauncher.startApp(server);

        assertTrue(home instanceof MainActivity);
        List<String> texts = AppLauncher.visibleTexts(home.getWindow().getDecorView());
        String[] titles = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.apti_category);
        assertEquals(12, titles.length);
        assertTrue(texts + " lacks " + Arrays.toString(titles), texts.containsAll(Arrays.asList(titles)));
        // The recorded request is compared as an exact string, so both path and query must match
        // character for character.
        assertTrue(server.requests().contains("/get-config?id=gk.aptitude.english"));
    }
}
