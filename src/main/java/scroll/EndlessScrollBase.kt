package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the list is scrolled to within a few rows of its end. A request is
 * made again only after the list has grown, so an empty last page ends the requests.
 */
abstract class EndlessScrollBase(private val manager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    private var page = 0
    private var previousTotal = 0
    private var loading = true

    abstract fun onLoadMore(page: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = manager.itemCount
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        if (!loading && manager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            page++
            loading = true
            onLoadMore(page)
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 5
    }
}
