package module;

import android.content.Context;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public final class DatabaseProvider implements synetor.Factory {
    /**
     * Builds the database from the given context, and checkNotNull guards against null.
     */
    public static VLSDatabase provideDatabase(DatabaseModule databaseModule, Context context) {
        return synetor.ProvisionChecks.checkNotNull(
                databaseModule.provideDatabase(context));
    }
}
