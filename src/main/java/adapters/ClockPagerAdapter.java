/*
 * Supplies a ViewPager with six pages, each a newly built analog clock view that keeps itself up
 * to date, with position 0 to 5 choosing AnalogClock1 to AnalogClock6. The pager calls
 * instantiateItem to build a page's view and add it to the container, and destroyItem to remove
 * it. Because the view itself is returned as the page key, isViewFromObject matches pages to views
 * by identity.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock1;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock2;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock3;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock4;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock5;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock6;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClockView;

/**
 * The six clock styles as pages: page i shows style i + 1, ticking, as ClockShow shows position i
 * and the wallpaper draws "selected_clock" i.
 */
public class ClockPagerAdapter extends PagerAdapter {
    private final Context context;

    public ClockPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // This count must agree with the switch below: every position from 5 up falls to the
        // default case, so a count above six would repeat style 6.
        return 6;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AnalogClockView clock;
        switch (position) {
            case 0:
                clock = new AnalogClock1(context);
                break;
            case 1:
                clock = new AnalogClock2(context);
                break;
            case 2:
                clock = new AnalogClock3(context);
                break;
            case 3:
                clock = new AnalogClock4(context);
                break;
            case 4:
                clock = new AnalogClock5(context);
                break;
            // Position 5 lands here, as does any other position not listed.
            default:
                clock = new AnalogClock6(context);
        }
        // The clock posts its once-a-second redraw only while attached, so the redraw runs while
        // the page is in the container, and removeView in destroyItem detaches it and stops it.
        clock.setAutoUpdate(true);
        container.addView(clock);
        return clock;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity is the whole match.
        return view == object;
    }
}
