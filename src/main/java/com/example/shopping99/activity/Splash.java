/*
 * Shows the logo with a zoom-out animation. A background thread waits one second, then opens
 * SignInActivity and finishes the splash, so Back does not return to it.
 */
package com.example.shopping99.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.shopping99.R;

public class Splash extends AppCompatActivity {

    private static int SPLASH_SCREEN = 3000;

    Animation topAnim, bottomAnim;
    ImageView imageView;
    TextView textView1;
    boolean explod = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        imageView = findViewById(R.id.logo);

        Thread background = new Thread() {
            public void run() {
                try {
                    // Sleeps 1000 ms, so the sign-in screen opens about one second after launch.
                    sleep(1000);
                    gotoSignIn();
                } catch (InterruptedException e) {
                    // If the thread is interrupted during the wait, gotoSignIn is skipped and the
                    // splash stays open.
                    e.printStackTrace();
                }
            }
        };

        background.start();

        Animation animZoomOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        imageView.startAnimation(animZoomOut);

    }

    private void gotoSignIn() {
        startActivity(new Intent(Splash.this, SignInActivity.class));
        finish();
    }

}
