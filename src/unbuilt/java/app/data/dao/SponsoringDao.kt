package app.data.dao

import com.telmerio.cyclocity.vls.data.source.local.room.entity.Sponsoring
import io.reactivex.rxjava3.core.Single

interface SponsoringDao {

    fun insert(sponsoring: Sponsoring): Long

    /**
     * Matches on name and Sponsoring.Type together, not on either one alone.
     */
    fun getByNameAndType(name: String, type: Sponsoring.Type): Single<Sponsoring>

    fun count(): Int
}
