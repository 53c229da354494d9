// Stand-in for the ffmpeg runner's context provider.
package nl.bravobit.ffmpeg;

import android.content.Context;

public interface FFbinaryContextProvider {
    Context provide();
}
