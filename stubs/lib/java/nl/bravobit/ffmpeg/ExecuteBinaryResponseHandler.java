// Stand-in for the ffmpeg runner's response handler: start, each output line, success or failure, finish.
package nl.bravobit.ffmpeg;

public abstract class ExecuteBinaryResponseHandler {
    public void onStart() {}
    public void onProgress(String message) {}
    public void onFailure(String message) {}
    public void onSuccess(String message) {}
    public void onFinish() {}
}
