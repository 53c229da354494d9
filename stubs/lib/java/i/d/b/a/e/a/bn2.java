// Stand-in for the ad SDK's AdLoader.Builder (scrambled name): keeps the AdListener for the loader.
package i.d.b.a.e.a;

import android.os.RemoteException;

public class bn2 {
    public ql2 listener;

    public void a(j5 nativeAdListener) throws RemoteException {}
    public void a(o2 options) throws RemoteException {}
    public void a(ql2 adListener) throws RemoteException { listener = adListener; }
    public bn2 X0() throws RemoteException { return this; }
}
