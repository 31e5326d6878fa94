/*
 * Walks the app through a scripted run: an AppServer serves the entries file named by
 * app.server.entries, ApiClient is pointed at it, MainActivity is launched, and each app.steps
 * entry is applied to the top screen, settled and printed. stack holds the open activities'
 * controllers with the top screen first, and settle pushes or pops it as the app starts or
 * finishes activities. typed remembers entered texts so "@sms" can find a code the server sent for
 * one of them. The server is stopped in finally even when a step throws.
 */
package com.quatatec.cleanking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quatatec.appserver.AppServer;
import com.quatatec.cleanking.api.ApiClient;
import com.quatatec.cleanking.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start command (see README): starts the app-server stand-in, then the app and its launcher
 * in Robolectric, and does what -Dapp.steps asks, a comma-separated list of "id" (tap the view)
 * or "id=text" (type into it; "@sms" is the code the server last sent). It prints the screen's
 * view tree after each step and saves the last screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * The top screen is peek(); the bottom entry is always MainActivity, which settle never pops.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Newest first, because run pushes each entry.
     */
    private final Deque<String> typed = new ArrayDeque<>();
    /**
     * The last toast printed, compared by identity so the same toast is not printed twice.
     */
    private Toast toastShown;

    @Test
    public void start() throws Exception {
        String entries = System.getProperty("app.server.entries", "stubs/home_recommend.json");
        AppServer server = new AppServer(new File(entries));
        ApiClient.setBaseUrl(RuntimeEnvironment.getApplication(), server.start());
        try {
            stack.push(Robolectric.buildActivity(MainActivity.class).setup());
            settle();
            print("start");
            // Blank entries are skipped, so an empty property runs no steps and only the start
            // screen is printed and saved.
            for (String step : System.getProperty("app.steps", "").split(",")) {
                if (!step.trim().isEmpty()) {
                    run(step.trim(), server);
                    settle();
                    print(step.trim());
                }
            }
            // The path is relative to the working directory.
            saveScreen(new File("target/screen.png"));
        } finally {
            server.stop();
        }
    }

    private void run(String step, AppServer server) {
        Activity activity = stack.peek().get();
        int eq = step.indexOf('=');
        String name = eq < 0 ? step : step.substring(0, eq);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog takes the step instead of the activity beneath it.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        // The id name is resolved in the app's package; a name with no matching view on the chosen
        // root gives the exception below.
        View view = root.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        if (view == null) {
            throw new IllegalArgumentException("no view #" + name + " on this screen");
        }
        if (eq < 0) {
            view.performClick();
        } else {
            String text = step.substring(eq + 1);
            if (text.equals("@sms")) {
                // After "someField=13800138000", "@sms" asks the server for that number's latest
                // code. Typed texts with no code are skipped, and "" is used when none has one.
                text = typed.stream().map(server::latestCode).filter(code -> code != null).findFirst().orElse("");
            }
            typed.push(text);
            ((TextView) view).setText(text);
        }
    }

    /** Lets the server answer, opens what was started and closes what finished, as the system would. */
    private void settle() throws InterruptedException {
        // Twenty-five rounds of idling with 20 ms pauses, about half a second, let replies from
        // the server's threads reach the main looper. The always-true condition makes each
        // waitUntil a single idle.
        for (int i = 0; i < 25; i++) {
            Screens.waitUntil("the main looper", () -> true);
            Thread.sleep(20);
        }
        Activity top = stack.peek().get();
        Intent started = shadowOf(top).getNextStartedActivity();
        // Only one transition happens per settle. An explicit intent is built as a new activity;
        // otherwise a finishing top is torn down and the one below resumed, and an intent without
        // a component is only printed.
        if (started != null && started.getComponent() != null) {
            stack.push(Robolectric.buildActivity(activityClass(started), started).setup());
        } else if (top.isFinishing() && stack.size() > 1) {
            stack.pop().pause().stop().destroy();
            stack.peek().resume();
        } else if (started != null) {
            System.out.println("== the system is asked: " + started);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class comes from the intent's explicit component; a class that fails to load
            // stops the run with IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void print(String step) {
        // a toast is printed once, after the step that showed it
        Activity activity = stack.peek().get();
        System.out.println("== after " + step + ": " + activity.getClass().getSimpleName());
        System.out.print(Screens.tree(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            System.out.print(Screens.tree(dialog.getWindow().getDecorView()));
        }
        if (ShadowToast.getLatestToast() != toastShown) {
            toastShown = ShadowToast.getLatestToast();
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void saveScreen(File file) throws Exception {
        View root = stack.peek().get().getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap rejects a width or height
        // of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to " + file.getPath());
    }
}
