// Stand-in for EZFilter's entry point (EZFilter is not served): input(uri) starts a video input builder.
package cn.ezandroid.ezfilter;

import android.net.Uri;

import cn.ezandroid.ezfilter.video.VideoBuilder;

public class EZFilter {
    public static VideoBuilder input(Uri uri) { return new VideoBuilder(uri); }
}
