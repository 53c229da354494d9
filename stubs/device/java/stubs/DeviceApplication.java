// Stand-in for what the device's runtime sets up before the app runs: the app's Application (it names none). It
// names the VM Dalvik, as a device does (Retrofit then calls back on the main thread), and makes the first native
// graphics call on the main thread, so the app's decoder threads never race to set it up.
package stubs;

import android.app.Application;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

public class DeviceApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        System.setProperty("java.vm.name", "Dalvik");
        try (FileInputStream in = new FileInputStream("/dev/null")) {
            BitmapFactory.decodeFileDescriptor(in.getFD());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
