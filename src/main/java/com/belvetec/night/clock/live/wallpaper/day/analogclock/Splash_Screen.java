package com.belvetec.night.clock.live.wallpaper.day.analogclock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

public class Splash_Screen extends AppCompatActivity {
    public LottieAnimationView lottieView;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash__screen);
        this.lottieView = (LottieAnimationView) findViewById(R.id.lottie);
        TextView textView = (TextView) findViewById(R.id.tvAppName);
        // The 2000 ms slide starts after 2000 ms, so the 1400 px drop ends as the hand-off below
        // launches ViewpagerActivity at 4000 ms.
        this.lottieView.animate().translationY(1400.0f).setDuration(2000).setStartDelay(2000);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Back on the splash finishes it, and then the pager does not open.
                if (Splash_Screen.this.isFinishing()) return;
                Intent intent = new Intent(Splash_Screen.this, ViewpagerActivity.class);
                Splash_Screen.this.startActivity(intent);
                // Finishing removes the splash from the back stack.
                Splash_Screen.this.finish();
            }
        }, 4000);
    }
}
