package com.example.shopping99;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.ListModel;
import com.example.shopping99.utils.NetworkRequestUtil;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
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

    protected interface Check<T> {
        T get() throws Exception;
    }

    /** For idleUntil conditions that ask the server. */
    protected static <T> T quietly(Check<T> check) {
        try {
            return check.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Posts to the server stand-in directly as the seed user, to set up or check what it holds. */
    protected JsonObject api(String path, String... keyValues) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/index.php/Api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        JsonObject body = new JsonObject();
        body.addProperty("user_id", SEED_USER_ID);
        for (int i = 0; i < keyValues.length; i += 2) {
            body.addProperty(keyValues[i], keyValues[i + 1]);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** The seed user's cart row for a product as the server holds it, or null. */
    protected JsonObject cartRow(String productId) throws Exception {
        JsonObject cart = api("Cart/cart_list");
        if (cart.has("result")) {
            for (JsonElement e : cart.getAsJsonArray("result")) {
                if (e.getAsJsonObject().get("product_id").getAsString().equals(productId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The quantity of a product in the seed user's cart, or null. */
    protected String cartQuantity(String productId) throws Exception {
        JsonObject row = cartRow(productId);
        return row == null ? null : row.get("quantity").getAsString();
    }

    /** Whether the product is in the seed user's wishlist on the server. */
    protected boolean wished(String productId) throws Exception {
        JsonObject wishlist = api("Wishlist");
        if (wishlist.has("result")) {
            for (JsonElement e : wishlist.getAsJsonArray("result")) {
                if (e.getAsJsonObject().get("product_id").getAsString().equals(productId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays a view out (Robolectric draws no frames by itself), so lists create their rows. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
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

    /** Shows a fragment in a plain activity, as a host would. */
    protected static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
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

    protected interface RowAdapter {
        RecyclerView.Adapter<?> over(Context context, List<ListModel> items);
    }

    /**
     * Offline, a list's image field is a local file. One holder is bound to an item whose file
     * exists, then rebound to an item whose file is missing while the first decode is still due:
     * the row must not show the first item's picture.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static void assertRecycledOfflineRowDropsTheEarlierImage(int imageId, RowAdapter rows) throws Exception {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        File png = File.createTempFile("row", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gson gson = new Gson();
        List<ListModel> items = Arrays.asList(
                gson.fromJson("{\"wishlist_status\": \"0\", \"image\": " + gson.toJson(png.getPath()) + "}", ListModel.class),
                gson.fromJson("{\"wishlist_status\": \"0\", \"image\": " + gson.toJson(png.getPath() + ".gone") + "}", ListModel.class));
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        RecyclerView.Adapter adapter = rows.over(activity, items);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(content, 0);
        content.addView(holder.itemView);
        ImageView image = holder.itemView.findViewById(imageId);
        String name = adapter.getClass().getSimpleName();

        adapter.bindViewHolder(holder, 0);
        idleUntil(() -> showsThePng(image));
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        adapter.bindViewHolder(holder, 0);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(t)) {
                t.join(5_000); // the bind's decode thread: its bitmap is posted, not yet shown
            }
        }
        adapter.bindViewHolder(holder, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(name, showsThePng(image));
    }

    private static boolean showsThePng(ImageView image) {
        return image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 7;
    }
}
