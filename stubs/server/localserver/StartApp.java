/*
 * The start command (README), not a test of its own: starts the local API server stand-in, points the
 * app at it, and runs the app as Android starts it under Robolectric: the application, then the
 * manifest's launcher activity, then each screen that screen starts. For every screen reached it
 * prints the texts it shows and saves a screenshot under target/start/; where a screen waits for a
 * tap to go on (the guide), it taps its last button, as a person would.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package localserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        LocalApiServer server = LocalApiServer.pointApp();
        server.reset();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/start");
        dir.mkdirs();
        Activity previous = null;
        for (int screen = 1; next != null && screen <= 8; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            run(app, activity);
            View root = activity.getWindow().getDecorView();
            System.out.println("screen " + screen + ": " + type.getName());
            print(root, "  ");
            save(root, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
            Button button = activity.getClass().getSimpleName().startsWith("Guide") ? lastButton(root) : null;
            if (button != null && !activity.isFinishing()) {
                System.out.println("  tap: " + button.getText());
                button.performClick();
                run(app, activity);
            }
            if (activity.isFinishing() && previous != null && shadowOf(app).peekNextStartedActivity() == null) {
                // a screen started for a result hands it back, and the screen before goes on
                shadowOf(previous).receiveResult(next, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                run(app, previous);
            }
            for (LocalApiServer.Call call : server.received) {
                System.out.println("  server answered: " + call.path);
            }
            server.received.clear();
            previous = activity;
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void run(Application app, Activity activity) throws InterruptedException {
        for (int i = 0; i < 40 && shadowOf(app).peekNextStartedActivity() == null && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
        }
    }

    private static Button lastButton(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        Button found = view instanceof Button ? (Button) view : null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button b = lastButton(group.getChildAt(i));
                found = b != null ? b : found;
            }
        }
        return found;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        int w = Math.max(1, root.getWidth());
        int h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("  screenshot: " + file.getPath());
    }
}
