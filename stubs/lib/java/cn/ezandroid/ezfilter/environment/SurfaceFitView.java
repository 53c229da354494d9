// Stand-in for EZFilter's SurfaceFitView (EZFilter is not served): a plain view that draws nothing.
package cn.ezandroid.ezfilter.environment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SurfaceFitView extends View {
    public SurfaceFitView(Context context, AttributeSet attrs) { super(context, attrs); }
}
