/*
 * Turns an IBinder into an ObjectWrapper. Stub passes the interface descriptor string to its
 * superclass constructor, and asInterface looks up that same string on a binder.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
    public abstract static class Stub extends r5.b_2 implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // A binder in this process that already implements ObjectWrapper is returned as is.
            // Any other binder, such as one from another process, is wrapped in a new
            // ObjectWrapperProxy.
            return (queryLocalInterface instanceof ObjectWrapper) ? (ObjectWrapper) queryLocalInterface : new ObjectWrapperProxy(iBinder);
        }
    }
}
