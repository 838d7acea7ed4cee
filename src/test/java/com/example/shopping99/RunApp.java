/*
 * main starts a ShopServer, publishes its URL under NetworkRequestUtil.SERVER_PROPERTY before any
 * activity exists, runs Session through JUnitCore, then stops the server and exits with 1 if any
 * failure was reported. Session walks screens from the launcher activity: each one is set up with
 * the intent the previous screen started, and the main looper is pumped until it starts another
 * activity or three seconds pass. Its view tree is then printed and drawn to a PNG before the next
 * intent is followed. The walk ends when a screen starts nothing or after ten screens.
 */
package com.example.shopping99;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.shopping99.utils.NetworkRequestUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;

/**
 * Starts the app from a command line: java ... com.example.shopping99.RunApp [png-folder].
 * Starts the server stand-in, points the app at it, launches the manifest's launcher activity and lets
 * each screen hand over to the next, printing each screen's view tree and saving a PNG of it.
 * Robolectric only runs inside its JUnit runner, so main() hands a one-test class to JUnitCore.
 */
public class RunApp {
    public static void main(String[] args) {
        if (args.length > 0) {
            // Read back in save as the PNG folder; without an argument save falls back to
            // target/screenshots.
            System.setProperty("runapp.dir", args[0]);
        }
        ShopServer server = ShopServer.start(0);
        // Must be set before Session runs, because the app builds its requests inside that run.
        System.setProperty(NetworkRequestUtil.SERVER_PROPERTY, server.url());
        Result r = new JUnitCore().run(Session.class);
        server.stop();
        r.getFailures().forEach(f -> {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        });
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Session {
        @Test
        public void launch() throws Exception {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage("com.example.shopping99");
            // The first activity the package manager resolves for MAIN/LAUNCHER in this package
            // becomes the first screen.
            String launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(intent, 0).get(0).activityInfo.name;
            intent.setClassName("com.example.shopping99", launcher);
            // The ten-screen cap stops screens that keep handing over to each other from looping
            // forever.
            for (int screen = 0; intent != null && screen < 10; screen++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                long deadline = System.currentTimeMillis() + 3000;
                // Pumps the main looper in 10 ms steps and stops early once the screen has started
                // its successor; a screen that starts nothing is captured after the deadline.
                while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                }
                View root = activity.getWindow().getDecorView();
                System.out.println("== " + cls.getSimpleName());
                dump(root, "");
                save(root, cls.getSimpleName());
                // getNextStartedActivity also consumes the recorded intent; null ends the walk.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }

        static void save(View root, String name) throws Exception {
            // Real pixels need the NATIVE graphics mode set on Session, and createBitmap throws if
            // the decor view has zero width or height.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File out = new File(System.getProperty("runapp.dir", "target/screenshots"), name + ".png");
            out.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("screen saved to " + out.getAbsolutePath());
        }

        static void dump(View v, String indent) {
            // Only ids whose top byte is 0x7f, the app package's resource range, are resolved to
            // names; framework ids and views without an id print no id.
            String id = v.getId() == View.NO_ID || v.getId() >>> 24 != 0x7f ? ""
                    : " id=" + v.getResources().getResourceEntryName(v.getId()) + "(" + v.getId() + ")";
            String text = v instanceof TextView ? " text=\"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + id + text + " " + v.getWidth() + "x" + v.getHeight());
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    dump(((ViewGroup) v).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
