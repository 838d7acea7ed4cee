/*
 * Entry screen that inflates the intro layout and reads PrefManager's stored first-launch flag to
 * decide whether it stays open.
 */
package com.example.shopping99.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.shopping99.R;
import com.example.shopping99.model.PrefManager;

public class IntroMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_main);
        PrefManager prefManager = new PrefManager(getApplicationContext());
        // The flag is cleared on the first launch, which shows the intro. Later launches close it.
        if (prefManager.isFirstTimeLaunch()) {
            prefManager.setFirstTimeLaunch(false);
        } else {
            finish();

        }

    }

    /**
     * Shows a long toast each time it is called, with no other effect.
     */
    protected void btn_Click(View v) {
        Toast.makeText(this, "clicked on button", Toast.LENGTH_LONG).show();
    }
}
