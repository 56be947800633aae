/*
 * Robolectric tests of the library classes the app uses, run against a local BackendServer that is
 * started before and stopped after each test. They cover TaskRunner's thread hand-off,
 * ConfigManager's config load, alias lookup, GET and POST calls and its failure answers, and
 * NativeAdsListAdapter's ad rows and load-more callback. Asynchronous results are awaited by
 * waitFor, which sleeps and drains the main looper so callbacks posted there get to run. The
 * server records each request as its path plus query, or plus body for POST, and tests read that
 * log by position.
 */
package stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adssdk.BaseAdModelClass;
import com.adssdk.adapter.NativeAdsListAdapter;
import com.config.config.ConfigManager;
import com.helper.task.TaskRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LibraryReplacementTest {

    /**
     * Each test instance gets its own server, so the request log starts empty and index 0 is
     * always the config request in tests that call loadedManager.
     */
    private final BackendServer server = new BackendServer();
    /**
     * Filled by call(): index 0 is the callback's thread, 1 the success flag, 2 the response text.
     */
    private final List<Object> answers = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        server.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
     * time so posted callbacks run; the final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Clears answers first so the wait sees only this call's result, then checks the callback ran
     * on the main looper thread.
     */
    private void call(ConfigManager manager, int method, String host, String endpoint, Map<String, String> params) throws InterruptedException {
        answers.clear();
        manager.getData(method, host, endpoint, params, (success, response) -> {
            answers.add(Thread.currentThread());
            answers.add(success);
            answers.add(response);
        });
        waitFor(() -> !answers.isEmpty());
        assertSame(Looper.getMainLooper().getThread(), answers.get(0));
    }

    private ConfigManager loadedManager() throws InterruptedException {
        // The package name is appended after id= when loading, as the request path checked in the
        // alias test shows; waiting on isConfigLoaded ensures host aliases exist before any call.
        ConfigManager manager = ConfigManager.getInstance(app, "", "", false).setConfigUrl(server.baseUrl() + "get-config?id=");
        manager.loadConfig();
        waitFor(manager::isConfigLoaded);
        return manager;
    }

    @Test
    public void taskRunnerWorksInBackgroundAndAnswersOnMainThread() throws InterruptedException {
        List<Thread> threads = new ArrayList<>();
        TaskRunner.getInstance().executeAsync(() -> {
            threads.add(Thread.currentThread());
            return "done";
        }, result -> {
            threads.add(Thread.currentThread());
            assertEquals("done", result);
        });
        // The callable and the result callback each record their thread: the first must differ
        // from the main looper thread, the second must be it.
        waitFor(() -> threads.size() == 2);
        assertNotSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));
    }

    @Test
    public void configResolvesAliasesAndAnnouncesItself() throws InterruptedException {
        ConfigManager manager = loadedManager();
        // The server's get-config maps every alias it knows, login_host included, to baseUrl.
        assertEquals(server.baseUrl(), manager.getHostAlias().get("login_host"));
        assertEquals("/get-config?id=" + app.getPackageName(), server.requests().get(0));
        // Loading also sends a broadcast whose action is the package name followed by
        // _config_loaded.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> (app.getPackageName() + "_config_loaded").equals(i.getAction())));
    }

    @Test
    public void getSendsQueryAndPostSendsForm() throws InterruptedException {
        ConfigManager manager = loadedManager();
        // Method 0 is sent as a GET: the parameter lands in the query with its space encoded as
        // %20, and the answer is an empty JSON array text.
        call(manager, 0, "host_pmt_subscribe", "get-user-transactions", Collections.singletonMap("user_uuid", "u 1"));
        assertEquals(true, answers.get(1));
        assertEquals("[]", answers.get(2));
        assertEquals("/get-user-transactions?user_uuid=u%201", server.requests().get(1));

        // A TreeMap gives a fixed key order, matching the body recorded as
        // student_roll_no=7&uuid=u1; the server logs a POST body after a question mark.
        Map<String, String> form = new TreeMap<>();
        form.put("uuid", "u1");
        form.put("student_roll_no", "7");
        // Method 1 posts a form, and the reply contains the stored user with the new roll number.
        call(manager, 1, "host_login_fast_result", "add-student-roll-no-data", form);
        assertEquals(true, answers.get(1));
        assertTrue(((String) answers.get(2)).contains("\"student_roll_no\":\"7\""));
        assertEquals("/add-student-roll-no-data?student_roll_no=7&uuid=u1", server.requests().get(2));
    }

    @Test
    public void failuresAnswerFalseWithEmptyText() throws InterruptedException {
        ConfigManager manager = loadedManager();
        // Three failures must each give false with an empty string: an alias the config lacks, an
        // endpoint the server answers with 404, and a POST after the server has stopped.
        call(manager, 0, "unknown_host", "get-user-transactions", new TreeMap<>());
        assertEquals(false, answers.get(1));
        assertEquals("", answers.get(2));
        call(manager, 0, "main_host", "no-such-endpoint", new TreeMap<>());
        assertEquals(false, answers.get(1));
        assertEquals("", answers.get(2));
        server.stop();
        call(manager, 1, "login_host", "delete-user", new TreeMap<>());
        assertEquals(false, answers.get(1));
        assertEquals("", answers.get(2));
        server.start();
    }

    @Test
    public void listAdapterInflatesAdRowsAndLoadsMoreAtTheEnd() {
        ArrayList<BaseAdModelClass> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            rows.add(new BaseAdModelClass());
        }
        // Row 1 gets model id 1, which the test expects to be built from the layout passed in
        // (simple_list_item_1, whose root is a TextView) rather than through the abstract hooks.
        rows.get(1).setModelId(1);
        List<Integer> bound = new ArrayList<>();
        int[] loadMore = {0};
        NativeAdsListAdapter adapter = new NativeAdsListAdapter(null, rows, android.R.layout.simple_list_item_1, () -> loadMore[0]++) {
            @Override
            protected RecyclerView.ViewHolder onAbstractCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            protected void onAbstractBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bound.add(position);
            }
        };
        FrameLayout parent = new FrameLayout(app);
        // Each position is created and bound by hand without a RecyclerView; load-more must fire
        // only when the last position, 2, is bound, and onAbstractBindViewHolder must see only
        // positions 0 and 2.
        for (int position = 0; position < rows.size(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            assertEquals(position == 1, holder.itemView instanceof TextView);
            assertEquals(position == 2 ? 1 : 0, loadMore[0]);
        }
        assertEquals(List.of(0, 2), bound);
    }
}
