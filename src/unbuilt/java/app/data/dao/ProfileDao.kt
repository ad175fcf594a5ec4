package app.data.dao

import app.data.entity.Document2
import fo.s_2
import java.util.UUID

interface ProfileDao {

    fun insert(profile: Document2): Long

    /**
     * Looks up one Document2 by its UUID, with the result wrapped in s_2.
     */
    fun findById(id: UUID): s_2<Document2>
}
