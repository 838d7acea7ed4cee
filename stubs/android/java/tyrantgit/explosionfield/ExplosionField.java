package tyrantgit.explosionfield;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Small stand-in for the explosion-effect library, which no registry serves: attach2Window adds the
 * field to an activity's window, and explode animates a view away (shrinking and fading it out).
 */
public class ExplosionField extends View {

    private static final long DURATION = 300;

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup rootView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField explosionField = new ExplosionField(activity);
        rootView.addView(explosionField, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return explosionField;
    }

    public void explode(final View view) {
        view.animate().setDuration(DURATION).scaleX(0f).scaleY(0f).alpha(0f)
                .withEndAction(() -> view.setVisibility(View.INVISIBLE)).start();
    }
}
