/*
 * Dagger factory method that has DatabaseModule build the VLSDatabase from a context, rejecting
 * null; the DAO providers here take its result.
 */
package module;

import android.content.Context;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public abstract class DatabaseProvider implements dagger.internal.Factory {
    public static VLSDatabase provideDatabase(DatabaseModule databaseModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                databaseModule.provideDatabase(context));
    }
}
