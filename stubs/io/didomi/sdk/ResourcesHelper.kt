// Stand-in for the Didomi consent SDK (not served by the registry): the SDK's access to the app's resources.
package io.didomi.sdk

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResourcesHelper @Inject constructor(context: Context)
