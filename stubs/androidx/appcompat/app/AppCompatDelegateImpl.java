// Stand-in for AndroidX AppCompat's AppCompatDelegateImpl: the fields its window insets listener reads and sets.
package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class AppCompatDelegateImpl {
    public Context mContext;
    public ViewGroup mSubDecor;
    public View mActionModeView;
    public View mStatusGuard;
    public boolean mOverlayActionMode;
    public Rect mTempRect1;
    public Rect mTempRect2;

    public AppCompatDelegateImpl(Context context, ViewGroup subDecor) {
        mContext = context;
        mSubDecor = subDecor;
    }
}
