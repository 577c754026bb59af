package initialization;

import android.content.Context;

/** Keeps the application context it is given in a static field. */
public class ContextInitializer {
    public static Context context;

    public ContextInitializer(Context context) {
        ContextInitializer.context = context;
    }
}
