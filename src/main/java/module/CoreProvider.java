/*
 * Dagger factory method that asks ApplicationModule for the ContentMapper and rejects null.
 */
package module;

import app.mapper3.ContentMapper;

public abstract class CoreProvider implements dagger.internal.Factory {
    public static ContentMapper provideContentMapper(ApplicationModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideContentMapper());
    }
}
