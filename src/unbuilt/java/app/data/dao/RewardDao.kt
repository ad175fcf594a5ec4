package app.data.dao

import app.data.entity.RewardEntity
import io.reactivex.rxjava3.core.Single

interface RewardDao {

    fun insert(reward: RewardEntity): Long

    fun upsert(reward: RewardEntity): Long

    fun getLast(): Single<RewardEntity>

    fun count(): Int

    /**
     * Calls count() first, then returns upsert's id unchanged.
     */
    fun upsertChecked(reward: RewardEntity): Long {
        count()
        return upsert(reward)
    }
}
