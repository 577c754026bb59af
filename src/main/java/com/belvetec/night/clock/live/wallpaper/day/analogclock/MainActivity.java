/*
 * Inflates the activity_main layout on creation; the class keeps no fields and overrides nothing
 * else.
 */
package com.belvetec.night.clock.live.wallpaper.day.analogclock;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
    }
}
