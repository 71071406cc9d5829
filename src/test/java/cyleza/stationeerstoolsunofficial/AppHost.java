/*
 * Runs the whole app screen by screen inside one test, with the DataServer stub as the HTTP proxy
 * and AppRun advancing the looper. run owns the launch loop, and printTexts walks the view tree of
 * the screen the app ends on. The loop ends only once no activity has been requested for a full 3
 * s rest window.
 */
package cyleza.stationeerstoolsunofficial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import dataserver.DataServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host, Robolectric (mvn test -Dtest=AppHost): with the stub data server
 * up, it launches the launcher activity, starts each activity the app asks for, and once the app
 * has rested for 3 s prints the screen it is on and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        DataServer server = new DataServer(AppRun.STUBS);
        server.useAsProxy();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> screen = null;
        long restUntil = 0;
        // The loop goes on while a start request is pending or the newest screen's 3 s rest has
        // not passed. Each new screen restarts that window, so a chain of launches lengthens the
        // run.
        while (intent != null || System.currentTimeMillis() < restUntil) {
            if (intent != null) {
                // Takes the previous screen through pause and stop, as a launch on a device would.
                // The screen is destroyed only if it has called finish, so a screen left on the
                // back stack stays alive.
                if (screen != null) {
                    screen.pause().stop();
                    if (screen.get().isFinishing()) {
                        screen.destroy();
                    }
                }
                // The activity is built from the class named in the intent's component, so an
                // intent without a component would fail here. setup runs the activity through
                // create, start and resume.
                Class<? extends Activity> next =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(next, intent).setup();
                restUntil = System.currentTimeMillis() + 3000;
            }
            AppRun.step();
            intent = AppRun.nextStarted();
        }
        server.stop();

        Activity activity = screen.get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", title: " + activity.getTitle());
        printTexts(root);
        // Draws the decor view into a bitmap of its laid-out size. This relies on the NATIVE
        // graphics mode set on the class, and a zero width or height would make createBitmap
        // throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /**
     * Prints the text of each visible, non-empty TextView, depth first. A view that isn't VISIBLE
     * cuts off its whole subtree, because nothing under it can be on screen.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
