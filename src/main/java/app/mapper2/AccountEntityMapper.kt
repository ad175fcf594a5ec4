/*
 * Converts the stored account, address, payment and alert rows to domain models and back, and
 * keeps no state. Enum fields cross by constant name through valueOf, so each constant must exist
 * under the same name on both sides, or valueOf throws IllegalArgumentException. map and toEntity
 * hand their address and payment parts to the helper functions, and the list functions apply the
 * alert mappers one element at a time.
 */
package app.mapper2

import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.account.Payment
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Account as AccountEntity
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Alert as AlertEntity
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Payment as PaymentEntity
import model.Address as AddressEntity

/**
 * Account and alert entity mapper: translates the stored rows to the domain and back.
 */
object AccountEntityMapper {

    // FROMENTITY -------------------------------------------------------------------------------

    fun map(entity: AccountEntity): Account {
        // Sex and both opt-ins cross by name. entity.payment must be non-null, since
        // paymentFromEntity takes a non-null row.
        return Account(
            id = entity.id,
            email = entity.email,
            firstName = entity.firstName,
            lastName = entity.lastName,
            personalIdentifier = entity.personalIdentifier,
            sex = Account.Sex.valueOf(entity.sex.name),
            birthday = entity.birthday,
            phoneNumber = entity.phoneNumber,
            isCompleted = entity.isCompleted,
            // A stored account without address reads back with an empty one.
            address = entity.address?.let { addressFromEntity(it) } ?: Address(null, null, null, null, null),
            payment = paymentFromEntity(entity.payment),
            stations = entity.stations,
            optInSystem = Account.OptIn.valueOf(entity.optInSystem.name),
            optInPartner = Account.OptIn.valueOf(entity.optInPartner.name),
            isLocked = entity.isLocked
        )
    }

    fun addressFromEntity(entity: AddressEntity): Address {
        // Fields pass by position (street, complement, city, zip code, country), so both
        // constructors must keep this order.
        return Address(entity.street, entity.complement, entity.city, entity.zipCode, entity.country)
    }

    fun paymentFromEntity(entity: PaymentEntity): Payment {
        // The entity calls the id paymentId. A null method stays null and is not passed to
        // valueOf.
        return Payment(
            id = entity.paymentId,
            isValid = entity.isValid,
            method = entity.method?.let { PaymentMethod.valueOf(it.name) },
            cardNumber = entity.cardNumber,
            cardExpirationDate = entity.cardExpirationDate,
            iban = entity.iban
        )
    }

    fun mapAlert(entity: AlertEntity): Alert {
        // Arguments are positional: the status by constant name, then the blocking flag and the
        // subscription id.
        return Alert(Alert.Status.valueOf(entity.value.name), entity.isBlockingStatus, entity.subscriptionId)
    }

    fun mapList(entities: List<AlertEntity>): List<Alert> {
        // Keeps the order and length of the input, so an empty list gives an empty list.
        return entities.map { mapAlert(it) }
    }

    // TOENTITY ---------------------------------------------------------------------------------

    fun toEntity(model: Account): AccountEntity {
        // The address always becomes an entity here. A row stored without an address reads back
        // through map as Address(null, null, null, null, null), and writing it again stores an
        // address whose five fields are null, not a null address.
        return AccountEntity(
            id = model.id,
            email = model.email,
            firstName = model.firstName,
            lastName = model.lastName,
            personalIdentifier = model.personalIdentifier,
            sex = AccountEntity.Sex.valueOf(model.sex.name),
            birthday = model.birthday,
            phoneNumber = model.phoneNumber,
            isCompleted = model.isCompleted,
            address = addressToEntity(model.address),
            payment = paymentToEntity(model.payment),
            stations = model.stations,
            optInSystem = AccountEntity.OptIn.valueOf(model.optInSystem.name),
            optInPartner = AccountEntity.OptIn.valueOf(model.optInPartner.name),
            isLocked = model.isLocked
        )
    }

    fun addressToEntity(model: Address): AddressEntity {
        // Uses the same positional order as addressFromEntity, so a round trip keeps each field in
        // place.
        return AddressEntity(model.street, model.complement, model.city, model.zipCode, model.country)
    }

    fun paymentToEntity(model: Payment): PaymentEntity {
        // Mirrors paymentFromEntity: id goes back to paymentId, and a null method stays null.
        return PaymentEntity(
            paymentId = model.id,
            isValid = model.isValid,
            method = model.method?.let { PaymentEntity.Method.valueOf(it.name) },
            cardNumber = model.cardNumber,
            cardExpirationDate = model.cardExpirationDate,
            iban = model.iban
        )
    }

    fun alertToEntity(model: Alert): AlertEntity {
        // The status crosses by constant name. The flag and subscription id are copied by
        // position.
        return AlertEntity(AlertEntity.Status.valueOf(model.status.name), model.isBlockingStatus, model.subscriptionId)
    }

    fun toEntityList(models: List<Alert>): List<AlertEntity> {
        // Keeps order and length, the reverse of mapList.
        return models.map { alertToEntity(it) }
    }
}
