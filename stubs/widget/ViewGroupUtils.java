// Stand-in for AndroidX AppCompat's ViewUtils: View.computeFitSystemWindows, found by reflection once.
package widget;

import java.lang.reflect.Method;

public class ViewGroupUtils {
    public static boolean initialized;
    public static Method computeFitSystemWindowsMethod;
}
