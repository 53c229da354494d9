// Stand-in for the ffmpeg runner's CPU architecture enum.
package k.a.a;

public enum b {
    ARMv7, x86, NONE
}
