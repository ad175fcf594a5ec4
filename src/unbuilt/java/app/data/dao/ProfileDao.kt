package app.data.dao

import app.data.entity.Document2
import io.reactivex.rxjava3.core.Single
import java.util.UUID

interface ProfileDao {

    fun insert(profile: Document2): Long

    /**
     * Looks up one Document2 by its UUID, with the result wrapped in Single.
     */
    fun findById(id: UUID): Single<Document2>
}
