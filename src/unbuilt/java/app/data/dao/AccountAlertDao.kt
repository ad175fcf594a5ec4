package app.data.dao

import com.telmerio.cyclocity.vls.data.source.local.room.entity.Account
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Alert
import fo.s_2
import java.util.UUID

/**
 * Account and alert storage; alerts and counts are read as properties, not methods.
 */
interface AccountAlertDao {
    fun insertAccount(account: Account): Long

    fun insertAlerts(alert: List<Alert>): Array<Long>

    fun updateAccount(account: Account): Int

    val alerts: s_2<List<Alert>>

    val alertCount: Int

    val accountCount: Int

    fun getAccount(accountId: UUID): s_2<Account>

    fun countAlerts(accountId: UUID): Int
}
