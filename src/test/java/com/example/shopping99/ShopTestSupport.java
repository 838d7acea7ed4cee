package com.example.shopping99;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.shopping99.application.MyApplication;
import com.example.shopping99.utils.NetworkRequestUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Starts the server stand-in for each test, points the app at it, and waits for its replies. */
public abstract class ShopTestSupport {
    protected static final String SEED_MOBILE = "9876543210";
    protected static final String SEED_USER_ID = "1";

    protected ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start(0);
        System.setProperty(NetworkRequestUtil.SERVER_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(NetworkRequestUtil.SERVER_PROPERTY);
    }

    /** Runs the main looper until the condition holds (Volley answers on other threads). */
    protected static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    protected static void idleUntilToast(String text) {
        idleUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    protected static void signedInAsSeedUser() {
        MyApplication.getInstance().addToSharedPreference("user_id", SEED_USER_ID);
        MyApplication.getInstance().addToSharedPreference("name", "Asha Verma");
        MyApplication.getInstance().addToSharedPreference("mobile", SEED_MOBILE);
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    /** Starts the activity that the given one asked to start. */
    protected static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }
}
