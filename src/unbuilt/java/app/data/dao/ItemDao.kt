package app.data.dao

import app.data.entity.News2
import fo.s_2

interface ItemDao {

    fun insertAll(news: List<News2>): Array<Long>

    fun upsertAll(items: List<News2>): Array<Long>

    fun getAll(): s_2<List<News2>>

    fun count(): Int

    /**
     * Calls count() first, then returns insertAll's result unchanged.
     */
    fun insertAllChecked(news: List<News2>): Array<Long> {
        count()
        return insertAll(news)
    }
}
