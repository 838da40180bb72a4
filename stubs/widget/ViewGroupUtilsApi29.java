// Stand-in for AndroidX AppCompat's ViewUtils on API 29+: the platform's computeFitSystemWindows.
package widget;

import android.graphics.Rect;
import android.view.View;
import java.lang.reflect.Method;

public class ViewGroupUtilsApi29 {
    public static void computeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {
        try {
            Method method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            method.setAccessible(true);
            method.invoke(view, inoutInsets, outLocalInsets);
        } catch (ReflectiveOperationException e) {
            // A reflection failure throws here, unlike AppCompat's ViewUtils, which logs it and
            // returns.
            throw new IllegalStateException(e);
        }
    }
}
