package app.data.dao

import app.data.entity.News2
import io.reactivex.rxjava3.core.Single

interface ItemDao {

    fun insertAll(news: List<News2>): Array<Long>

    fun upsertAll(items: List<News2>): Array<Long>

    fun getAll(): Single<List<News2>>

    fun count(): Int

    /**
     * Calls count() first, then returns insertAll's result unchanged.
     */
    fun insertAllChecked(news: List<News2>): Array<Long> {
        count()
        return insertAll(news)
    }
}
