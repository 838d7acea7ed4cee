/*
 * Checks start-up: the splash screen hands over to sign-in, and the sign-in layout inflates with
 * the expected view type and resource names.
 */
package com.example.shopping99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.shopping99.activity.SignInActivity;
import com.example.shopping99.activity.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ShopTestSupport {

    @Test
    public void splashOpensSignInAfterOneSecond() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Waits both for the queued intent and for the splash to finish; idleUntil allows up to
        // fifteen real seconds.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null && splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void linkedLayoutCarriesTheGivenIds() {
        View root = View.inflate(RuntimeEnvironment.getApplication(), R.layout.activity_sign_in, null);
        assertTrue(root.findViewById(R.id.contact) instanceof EditText);
        // Compares the id with a fixed integer, so this line fails if resource ids are assigned
        // differently, even when the lookups by name below still pass.
        assertEquals(2131362020, root.findViewById(R.id.contact).getId());
        assertEquals("contact", root.getResources().getResourceEntryName(R.id.contact));
        assertEquals("zoom_out", root.getResources().getResourceEntryName(R.anim.zoom_out));
    }
}
