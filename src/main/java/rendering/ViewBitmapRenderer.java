package rendering;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a view that is in no window into a bitmap, as the wallpaper needs it. */
public class ViewBitmapRenderer {
    /**
     * Measures and lays the view out at size x size and draws it into a new bitmap of that size.
     * Size 0 (nothing saved yet) draws it at its own measured size instead.
     */
    public static Bitmap render(View view, int size) {
        int spec = View.MeasureSpec.makeMeasureSpec(size, size > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
