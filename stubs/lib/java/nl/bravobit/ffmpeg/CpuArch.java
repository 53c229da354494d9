// Stand-in for the ffmpeg runner's CPU architecture enum (nl.bravobit android-ffmpeg is not served).
package nl.bravobit.ffmpeg;

public enum CpuArch {
    ARMv7, x86, NONE
}
