/*
 * Dagger factory method that asks ApplicationModule for the DefectTypeMapper, failing on null.
 */
package module;

import app.mapper3.DefectTypeMapper;

public abstract class CoreServiceProvider implements dagger.internal.Factory {
    public static DefectTypeMapper provideDefectTypeMapper(ApplicationModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideDefectTypeMapper());
    }
}
