/*
 * Shows a brief confirmation layout and then moves on by itself: after SPLASH_DELAY, a handler
 * starts a background thread that sleeps another 300 ms and calls gotoHome, which opens
 * SideActivity and finishes this screen.
 */
package com.example.shopping99.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.example.shopping99.R;

public class PaymentActivity1 extends AppCompatActivity {

    /**
     * Milliseconds before the thread starts; with the thread's 300 ms sleep, SideActivity opens
     * about 1200 ms after this screen appears.
     */
    private static int SPLASH_DELAY = 900;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment1);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Thread background = new Thread() {
                    public void run() {
                        try {
                            sleep(300);
                            gotoHome();
                            finish();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                background.start();
            }
        }, SPLASH_DELAY);
    }

    private void gotoHome() {
        Intent intent = new Intent(PaymentActivity1.this, SideActivity.class);
        startActivity(intent);
        finish();
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
