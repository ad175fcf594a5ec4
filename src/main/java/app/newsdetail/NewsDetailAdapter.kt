/*
 * Shows news items in a RecyclerView, one card per item with a title, a formatted date, a
 * description and an image loaded through Glide. The adapter orders items through compare. It also
 * remembers a selected item set from outside and reports that item's position among the visible
 * items, so a caller can scroll to it. Each view holder binds one item and hands its binding to an
 * ImageLoadListener, which hides the progress spinner once Glide succeeds or fails.
 */
package app.newsdetail

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.format.Formatting
import app.ui.binding.setVisibility
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.news.News
import com.telmerio.vls.databinding.NewsDetailViewBinding
import com.telmerio.vls.ljubljana.R

internal class NewsDetailAdapter : RecyclerViewAdapter<News>() {

    /**
     * Matched by id rather than by reference, so a different instance with the same id still
     * resolves to a position.
     */
    private var selectedNews: News? = null

    /**
     * Java callers see this as getSelectedNewsPosition. It yields 0 when nothing is selected. It
     * yields -1 when the selected id is not among the visible items, because indexOf is then asked
     * for null.
     */
    @get:JvmName("getSelectedNewsPosition") val selectedPosition: Int
        get() {
            var position = 0
            selectedNews?.let { selected ->
                val news: News? = getVisibleItems().firstOrNull {
                    it.id == selected.id
                }
                position = getVisibleItems().indexOf(news)
            }
            return position
        }

    fun setSelectedNews(news: News?) {
        this.selectedNews = news
    }

    // Newest first; news without a date are placed after dated ones
    override fun compare(lhs: News, rhs: News): Int {
        // Comparing rhs to lhs reverses the natural order. With lhs later than rhs the result is
        // negative, so lhs comes first.
        return if (rhs.lastModified != null && lhs.lastModified != null) {
            rhs.lastModified!!.compareTo(lhs.lastModified!!)
        } else if (rhs.lastModified != null) {
            1
        } else if (lhs.lastModified != null) {
            -1
        } else {
            0
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder =
        NewsViewHolder(NewsDetailViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class NewsViewHolder(private val binding: NewsDetailViewBinding) : ItemViewHolder(binding.root) {

        override fun bind(item: News, pos: Int) {
            binding.apply {
                title.text = item.title
                date.text = item.lastModified?.let { Formatting.Display.formatDate(it) }
                description.text = item.description

                // The spinner stays visible until ImageLoadListener hides it on either outcome.
                item.image?.let {
                    progressBar.setVisibility(true)

                    // A failed load shows ic_not_valid, and dontAnimate drops the transition when
                    // a recycled view receives a new image.
                    val requestOption = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontAnimate()
                        .error(R.drawable.ic_not_valid)

                    Glide.with(root)
                        .load(it)
                        .listener(ImageLoadListener(binding))
                        .apply(requestOption)
                        .into(image)

                } ?: kotlin.run {
                    // Cancels any load still pending from the item this recycled holder showed
                    // before, so that load cannot overwrite the no-image drawable.
                    Glide.with(root).clear(image)
                    progressBar.setVisibility(false)
                    image.setImageResource(R.drawable.ic_no_image)
                }
            }
        }
    }

    /**
     * Both callbacks return false, so Glide still puts the loaded drawable or the error drawable
     * into the target; the listener only hides the spinner.
     */
    inner class ImageLoadListener(private val binding: NewsDetailViewBinding) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            binding.progressBar.setVisibility(false)
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            binding.progressBar.setVisibility(false)
            return false
        }
    }
}
