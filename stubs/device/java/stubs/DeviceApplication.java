// Stand-in for the device's preloading of its graphics runtime: the app's Application (it names none), which
// makes the first native graphics call on the main thread, so the app's decoder threads never race to set it up.
package stubs;

import android.app.Application;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

public class DeviceApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try (FileInputStream in = new FileInputStream("/dev/null")) {
            BitmapFactory.decodeFileDescriptor(in.getFD());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
