/*
 * Lists news items in a RecyclerView, newest first, each with a title, a formatted date and an
 * image loaded by Glide. compare supplies the order to the base adapter, and createItemViewHolder
 * supplies the rows. Each holder binds one item; when the item has an image URL, a progress bar
 * shows until an ImageLoadListener hides it once Glide succeeds or fails.
 */
package com.telmerio.vls.app.news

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
import com.telmerio.vls.databinding.NewsItemBinding
import com.telmerio.vls.ljubljana.R

class NewsAdapter : RecyclerViewAdapter<News>() {

    /**
     * Drawable Glide shows when a load fails; it is wired in through requestOptions.
     */
    private val errorImageRes = R.drawable.ic_not_valid

    private val requestOptions: RequestOptions

    /**
     * Options shared by every row: automatic disk caching, no crossfade animation, and the error
     * drawable.
     */
    init {
        requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .dontAnimate()
            .error(errorImageRes)
    }

    // Newest news first, news without a date last
    override fun compare(lhs: News, rhs: News): Int {
        // Dates compare in reverse, so the later one sorts first. When only rhs has a date, 1 puts
        // rhs ahead, a dated lhs stays ahead, and two undated news are equal.
        return when {
            rhs.lastModified != null && lhs.lastModified != null -> {
                rhs.lastModified!!.compareTo(lhs.lastModified!!)
            }
            rhs.lastModified != null -> 1
            lhs.lastModified != null -> -1
            else -> 0
        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val binding = NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsViewHolder(binding)
    }

    inner class NewsViewHolder(
        private val binding: NewsItemBinding
    ) : ItemViewHolder(binding.root) {
        /**
         * Every bind sets all fields, clearing the date when lastModified is null, because
         * RecyclerView reuses holders for other items.
         */
        override fun bind(item: News, position: Int) {
            with(binding) {
                title.let { it.text = item.title }
                date.let {
                    it.text = item.lastModified?.let { d -> Formatting.Display.formatDateTime(d, null) }
                }
                // With an image URL the progress bar is shown until the listener hides it; into()
                // also cancels any earlier request on the same ImageView.
                item.image?.let { imageUrl ->
                    progressBar.setVisibility(true)
                    Glide.with(root).load(imageUrl)
                        .listener(ImageLoadListener(binding))
                        .apply(requestOptions)
                        .into(image)
                } ?: run {
                    // Without an image, clearing cancels a pending load left from the holder's
                    // previous item, so it can't replace the placeholder set next.
                    Glide.with(root).clear(image)
                    progressBar.setVisibility(false)
                    image.setImageResource(R.drawable.ic_no_image)
                }
            }
        }
    }

    /**
     * Hides the progress bar of the row it was created for, whether the load succeeds or fails.
     */
    inner class ImageLoadListener(
        private val binding: NewsItemBinding
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            binding.progressBar.setVisibility(false)
            // Returning false lets Glide continue its default handling, which shows the error
            // drawable.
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
            // Returning false lets Glide put the loaded drawable into the target itself.
            return false
        }
    }
}
