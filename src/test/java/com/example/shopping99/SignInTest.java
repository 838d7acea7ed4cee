/*
 * Drives the sign-in and sign-up screens under Robolectric against the ShopServer that
 * ShopTestSupport starts before each test, relying on its seed data to hold SEED_MOBILE as user
 * SEED_USER_ID. Each test builds an activity, fills its fields and clicks, then waits with
 * idleUntil or idleUntilToast, because replies come back on other threads and reach the screen
 * only when the main looper is idled. Results are read from the next started intent, the latest
 * toast and the values MyApplication keeps in shared preferences.
 */
package com.example.shopping99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.shopping99.activity.SideActivity;
import com.example.shopping99.activity.SignInActivity;
import com.example.shopping99.activity.SignupActivity;
import com.example.shopping99.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ShopTestSupport {

    /**
     * Only types and clicks; when the click sends a request, the caller must wait for its reply.
     */
    private static void signIn(SignInActivity activity, String mobile) {
        ((EditText) activity.findViewById(R.id.contact)).setText(mobile);
        activity.findViewById(R.id.btn_register).performClick();
    }

    @Test
    public void knownNumberSignsInAndStoresTheUser() {
        SignInActivity activity = start(SignInActivity.class);
        signIn(activity, SEED_MOBILE);
        // peek leaves the intent queued, so getNextStartedActivity below can still take and check
        // it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        MyApplication app = MyApplication.getInstance();
        assertEquals(SEED_USER_ID, app.getFromSharedPreference("user_id"));
        assertEquals(SEED_MOBILE, app.getFromSharedPreference("mobile"));
        assertEquals("Signin Successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badNumbersAreRefused() {
        SignInActivity activity = start(SignInActivity.class);
        // The first two toasts are asserted without idling, so they must come from checks run on
        // the click itself, before any request.
        signIn(activity, "");
        assertEquals("Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        signIn(activity, "12345");
        assertEquals("Enter valid Mobile Number", ShadowToast.getTextOfLatestToast());
        // Ten digits pass the app's checks and reach the server, whose signin answers Invalid
        // Credentials for a number that has no user.
        signIn(activity, "9000000001");
        idleUntilToast("Invalid Credentials");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An unset key reads back as an empty string here, not null.
        assertEquals("", MyApplication.getInstance().getFromSharedPreference("user_id"));
    }

    @Test
    public void rememberedNumberFillsTheNextSignIn() {
        SignInActivity first = start(SignInActivity.class);
        ((EditText) first.findViewById(R.id.contact)).setText(SEED_MOBILE);
        ((CheckBox) first.findViewById(R.id.check)).setChecked(true);
        // Ticking the box alone writes the number to the "prefs" file under "username"; sign-in is
        // never clicked.
        assertEquals(SEED_MOBILE, first.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("username", ""));
        // A fresh activity reads the stored number and the ticked state back while it is created.
        SignInActivity next = start(SignInActivity.class);
        assertEquals(SEED_MOBILE, ((EditText) next.findViewById(R.id.contact)).getText().toString());
        assertTrue(((CheckBox) next.findViewById(R.id.check)).isChecked());
    }

    @Test
    public void skipOpensHomeWithoutUser() {
        SignInActivity activity = start(SignInActivity.class);
        // The skip button starts SideActivity on the click itself, so no idling is needed.
        activity.findViewById(R.id.skip).performClick();
        assertEquals(SideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newUserSignsUpThenSignsIn() throws Exception {
        SignInActivity signIn = start(SignInActivity.class);
        signIn.findViewById(R.id.signup).performClick();
        // follow builds SignupActivity from the intent that the click queued.
        SignupActivity signup = (SignupActivity) follow(signIn);
        ((TextView) signup.findViewById(R.id.name)).setText("Ravi Kumar");
        ((TextView) signup.findViewById(R.id.contact)).setText("9123456780");
        signup.findViewById(R.id.btn_register).performClick();
        idleUntil(() -> shadowOf(signup).peekNextStartedActivity() != null);
        // The cast fails if the sign-up reply opens anything other than SignInActivity.
        SignInActivity again = (SignInActivity) follow(signup);
        signIn(again, "9123456780");
        idleUntilToast("Signin Successful");
        // The name is stored from the sign-in reply, so this shows that the server kept the name
        // sent at sign-up.
        assertEquals("Ravi Kumar", MyApplication.getInstance().getFromSharedPreference("name"));
    }

    @Test
    public void duplicateSignUpShowsTheServerMessage() {
        SignupActivity signup = start(SignupActivity.class);
        ((TextView) signup.findViewById(R.id.name)).setText("Someone");
        ((TextView) signup.findViewById(R.id.contact)).setText(SEED_MOBILE);
        signup.findViewById(R.id.btn_register).performClick();
        // SEED_MOBILE is already registered, so the server refuses the sign-up; any toast will do,
        // and no screen may follow.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(signup).getNextStartedActivity());
    }
}
