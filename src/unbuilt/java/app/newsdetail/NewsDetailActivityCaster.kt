package app.newsdetail

import android.app.Activity
import com.telmerio.vls.app.news.details.NewsDetailActivity

internal object NewsDetailActivityCaster {

    /**
     * Throws ClassCastException when the activity is not a NewsDetailActivity.
     */
    fun toNewsDetailActivity(activity: Activity): NewsDetailActivity = activity as NewsDetailActivity

}
