/*
 * Supplies the ParkView that ParkModule derives from the ParkFragment. A null from the module
 * throws NullPointerException.
 */
package app.park.di;

import com.telmerio.vls.app.park.ParkFragment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideViewFactory implements Factory {
    public static ParkView provideView(ParkModule module, ParkFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
    }
}
