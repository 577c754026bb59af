package com.belvetec.night.clock.live.wallpaper.day.analogclock;

import android.os.Bundle;

/**
 * Only inflates activity_main; there is no other setup.
 */
public class MainActivity extends e.e_2 {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
    }
}
