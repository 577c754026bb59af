/*
 * Screen opened after the splash, paging through the pages supplied by ClockPagerAdapter and
 * tracking which one is selected. A banner ad is built in code and placed in the banner_vcard
 * container, and AdHelper.loadAd is called during creation. The floating button does not start
 * ClockShow itself. It builds a callback that does and hands it to AdHelper.showAd, so the launch
 * happens only when AdHelper invokes onComplete. The page index travels as the "position" extra,
 * which ClockShow maps to one of its six clocks.
 */
package com.belvetec.night.clock.live.wallpaper.day.analogclock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import adapters.ClockPagerAdapter;
import ads.AdHelper;

public class ViewpagerActivity extends AppCompatActivity {
    /**
     * Starts at 0, matching the pager's first page, because the listener is attached after the
     * adapter and only later selections update it.
     */
    public int currentPage;
    public SpringDotsIndicator dotsIndicator;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_viewpager);
        AdHelper.loadAd(this);
        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.banner_vcard);
        // The ad unit id and size are set before loadAd, since AdView needs both before a request.
        // The view is attached to the container right after the request is issued.
        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_id_admob));
        adView.setAdSize(AdSize.BANNER);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adView.loadAd(requestBuilder.build());
        bannerLayout.addView(adView);
        getSharedPreferences("Analog_prefs", 0).edit();
        this.viewPager = (ViewPager) findViewById(R.id.myview_pager);
        this.dotsIndicator = (SpringDotsIndicator) findViewById(R.id.spring_dots_indicator);
        ClockPagerAdapter pagerAdapter = new ClockPagerAdapter(this);
        this.viewPager.setAdapter(pagerAdapter);
        this.dotsIndicator.setViewPager(this.viewPager);
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageSelected(int position) {
                ViewpagerActivity.this.currentPage = position;
            }
        };
        this.viewPager.addOnPageChangeListener(pageListener);
        ((FloatingActionButton) findViewById(R.id.fab)).setOnClickListener(new View.OnClickListener() {
            // Reads currentPage at tap time. Pages 0 to 5 each get a callback carrying that index,
            // and any other page returns before an ad is requested, so nothing opens.
            public void onClick(View view) {
                AdHelper.AdCallback callback;
                ViewpagerActivity viewpagerActivity = ViewpagerActivity.this;
                switch (ViewpagerActivity.this.currentPage) {
                    case 0:
                        // The callbacks differ only in the "position" extra. Each builds the
                        // intent from the application context but starts it through this activity,
                        // so no new-task flag is needed.
                        callback = new AdHelper.AdCallback() {
                            public void onComplete() {
                                Intent intent = new Intent(ViewpagerActivity.this.getApplicationContext(), ClockShow.class);
                                intent.putExtra("position", 0);
                                ViewpagerActivity.this.startActivity(intent);
                            }
                        };
                        break;
                    case 1:
                        callback = new AdHelper.AdCallback() {
                            public void onComplete() {
                                Intent intent = new Intent(ViewpagerActivity.this.getApplicationContext(), ClockShow.class);
                                intent.putExtra("position", 1);
                                ViewpagerActivity.this.startActivity(intent);
                            }
                        };
                        break;
                    case 2:
                        callback = new AdHelper.AdCallback() {
                            public void onComplete() {
                                Intent intent = new Intent(ViewpagerActivity.this.getApplicationContext(), ClockShow.class);
                                intent.putExtra("position", 2);
                                ViewpagerActivity.this.startActivity(intent);
                            }
                        };
                        break;
                    case 3:
                        callback = new AdHelper.AdCallback() {
                            public void onComplete() {
                                Intent intent = new Intent(ViewpagerActivity.this.getApplicationContext(), ClockShow.class);
                                intent.putExtra("position", 3);
                                ViewpagerActivity.this.startActivity(intent);
                            }
                        };
                        break;
                    case 4:
                        callback = new AdHelper.AdCallback() {
                            public void onComplete() {
                                Intent intent = new Intent(ViewpagerActivity.this.getApplicationContext(),ClockShow.class);
                                intent.putExtra("position", 4);
                                ViewpagerActivity.this.startActivity(intent);
                            }
                        };
                        break;
                    case 5:
                        callback = new AdHelper.AdCallback() {
                            public void onComplete() {
                                Intent intent = new Intent(ViewpagerActivity.this.getApplicationContext(), ClockShow.class);
                                intent.putExtra("position", 5);
                                ViewpagerActivity.this.startActivity(intent);
                            }
                        };
                        break;
                    default:
                        return;
                }
                // Whether and when ClockShow opens depends on AdHelper invoking onComplete on this
                // callback.
                AdHelper.showAd(viewpagerActivity, callback);
            }
        });
    }
}
