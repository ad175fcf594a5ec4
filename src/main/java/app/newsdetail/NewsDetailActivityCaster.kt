/*
 * Lets Dagger supply the concrete NewsDetailActivity wherever a plain Activity is bound, by
 * downcasting it, so any other activity type throws ClassCastException.
 */
package app.newsdetail

import android.app.Activity
import com.telmerio.vls.app.news.details.NewsDetailActivity
import dagger.Module
import dagger.Provides

@Module
internal object NewsDetailActivityCaster {

    @Provides
    fun toNewsDetailActivity(activity: Activity): NewsDetailActivity = activity as NewsDetailActivity

}
