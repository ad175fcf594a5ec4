package app.data.dao

import com.telmerio.cyclocity.vls.data.source.local.room.entity.Account
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Alert
import io.reactivex.rxjava3.core.Single
import java.util.UUID

/**
 * Account and alert storage; alerts and counts are read as properties, not methods.
 */
interface AccountAlertDao {
    fun insertAccount(account: Account): Long

    fun insertAlerts(alert: List<Alert>): Array<Long>

    fun updateAccount(account: Account): Int

    val alerts: Single<List<Alert>>

    val alertCount: Int

    val accountCount: Int

    fun getAccount(accountId: UUID): Single<Account>

    fun countAlerts(accountId: UUID): Int
}
