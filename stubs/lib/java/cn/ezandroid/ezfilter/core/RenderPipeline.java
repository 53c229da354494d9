// Stand-in for EZFilter's render pipeline: draws nothing.
package cn.ezandroid.ezfilter.core;

public class RenderPipeline {
    public void onSurfaceDestroyed() {}
    public void clean() {}
}
