/*
 * Dagger module that exposes the injected Activity as ParkActivity by downcasting it, failing
 * otherwise.
 */
package app.park.di

import android.app.Activity
import com.telmerio.vls.app.park.ParkActivity
import dagger.Module
import dagger.Provides

@Module
object ActivityCasts {

    @Provides
    fun asParkActivity(activity: Activity): ParkActivity {
        return activity as ParkActivity
    }
}
