// Stand-in for a device's launcher: hosts the app in Robolectric, starts the backend stand-in, points
// the app's settings at it, starts the manifest's launcher activity and follows it to the home screen.
package stub.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import gk.aptitude.activity.MainActivity;
import gk.aptitude.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stub.backend.BackendServer;

/**
 * Runs the app in one JUnit test under Robolectric on a simulated screen of the SCREEN qualifiers,
 * not on a device; main exits 0 only if that test passed.
 */
public class AppLauncher {
    public static final String SCREEN = "w360dp-h820dp-xhdpi";

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = SCREEN)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Start {
        @Test
        public void start() throws IOException {
            BackendServer server = new BackendServer();
            server.start();
            try {
                Activity home = startApp(server);
                for (String text : visibleTexts(home.getWindow().getDecorView())) System.out.println(text);
                File png = new File("target/home.png");
                writePng(home, png);
                System.out.println("PNG: " + png.getAbsolutePath());
            } finally {
                server.stop();
            }
        }
    }

    // Stores the server's address in the settings, starts the launcher activity and follows the
    // started activities (tapping the first button of a screen that waits for a choice) to MainActivity.
    public static Activity startApp(BackendServer server) {
        Application app = RuntimeEnvironment.getApplication();
        String base = server.baseUrl();
        AppPreferences.setBaseUrl(app, base);
        AppPreferences.setUrlPdfOpen(app, base + "pdf/");
        AppPreferences.setUrlPdfDownload(app, base + "download-pdf/");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        stack.push(start(launch));
        // Unlike a device, whose system drives activity lifecycles, this loop does so by hand for
        // at most 20 steps: it pushes a newly started activity, destroys a finishing one and
        // resumes the one below, or clicks the first shown, enabled button.
        for (int step = 0; step < 20; step++) {
            settle();
            Activity top = stack.peek().get();
            if (top instanceof MainActivity) return top;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                stack.peek().pause().stop();
                stack.push(start(next));
            } else if (top.isFinishing()) {
                stack.pop().pause().stop().destroy();
                stack.peek().restart().resume();
            } else {
                Button button = firstButton(top.getWindow().getDecorView());
                if (button == null) throw new IllegalStateException("No way on from " + top);
                System.out.println("tap: " + button.getText());
                button.performClick();
            }
        }
        throw new IllegalStateException("Home screen not reached");
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("start: " + cls.getName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // Runs the main looper while background work (database, network) hands its results back.
    public static void settle() {
        // On a device the main looper runs by itself; here each call advances it 40 times by 100
        // ms of simulated time with 25 ms real sleeps, about 4 s simulated and 1 s real.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static Button firstButton(View view) {
        if (view instanceof Button && view.isShown() && view.isEnabled()) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = firstButton(((ViewGroup) view).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    public static void writePng(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
