/*
 * Converts account data between the remote API models and the domain models in both directions.
 * The object holds no state, so its functions can be called in any order. Outbound, domain
 * completion and update models become request bodies, and sex, address and payment-method values
 * are translated constant by constant. Inbound, a remote account and optional payment infos are
 * assembled into a domain Account, while alerts, eligible offers and CGAU flags are mapped element
 * by element. Missing inputs mostly fall back to null, false, an UNKNOWN or UNSEEN value, or an
 * empty payment.
 */
package app.mapper

import app.format.DateAndPhoneParsing
import app.format.Formatting
import app.model.AccountCgau
import app.model.EligibleOffer
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.TransactionState as RemoteTransactionState
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Account as RemoteAccount
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Account.OptIn
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Account.Sex
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountCgausValidated
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountEligibleOffer
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Address
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Alert as RemoteAlert
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Alert.Status as RemoteAlertStatus
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.CompleteAccount
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.EligibilityDetails as EligibleOfferDetails
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.PatchAccount
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.PaymentInfos
import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod as DomainPaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.CompleteAccount2 as AccountCompletion
import com.telmerio.cyclocity.vls.core.domain.model.account.PatchAccount2 as AccountUpdate
import com.telmerio.cyclocity.vls.core.domain.model.account.Address as ModelAddress
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.account.EligibilityDetails
import com.telmerio.cyclocity.vls.core.domain.model.account.Payment

/**
 * Maps account models between the remote API and the domain.
 */
object AccountMapper {

    /**
     * The when is used as an expression over enum constants plus null, so it must be exhaustive: a
     * constant added to the domain enum will not compile until it is mapped here.
     */
    fun toRemotePaymentMethod(method: DomainPaymentMethod?): PaymentMethod? {
        return when (method) {
            DomainPaymentMethod.ADP -> PaymentMethod.ADP
            DomainPaymentMethod.CB -> PaymentMethod.CB
            DomainPaymentMethod.CH -> PaymentMethod.CH
            DomainPaymentMethod.PARTENAIRE -> PaymentMethod.PARTENAIRE
            null -> null
        }
    }

    /**
     * Spelled-out domain values become the remote single-letter codes. Null stays null, so
     * toPatchAccount can leave sex unset, while toCompleteAccount replaces it with Sex.UNKNOWN.
     */
    fun toRemoteSex(sex: Account.Sex?): Sex? {
        return when (sex) {
            Account.Sex.MALE -> Sex.M
            Account.Sex.FEMALE -> Sex.F
            Account.Sex.OTHER -> Sex.O
            Account.Sex.UNKNOWN -> Sex.UNKNOWN
            null -> null
        }
    }

    /**
     * Only street and complement go into the remote Address, with street stored as name. Zip code,
     * city and country are not part of it, and toPatchAccount sends them as separate top-level
     * fields. A null address gives null.
     */
    fun toRemoteAddress(address: ModelAddress?): Address? {
        return address?.let {
            Address(
                name = address.street,
                complement = address.complement
            )
        }
    }

    /**
     * The arguments are positional, so their order must match the CompleteAccount constructor:
     * sex, last name, first name, birth date, phone number, personal identifier. A null sex is
     * sent as Sex.UNKNOWN rather than null.
     */
    fun toCompleteAccount(model: AccountCompletion): CompleteAccount {
        return CompleteAccount(toRemoteSex(model.sex) ?: Sex.UNKNOWN,
            model.lastName,
            model.firstName,
            model.birthDate,
            model.phoneNumber,
            model.personalIdentifier)
    }

    /**
     * The domain address is split across two places: street and complement go into the nested
     * address, and zip code, city and country sit flat on the patch. If model.address is null, all
     * five end up null. Unlike toCompleteAccount, a null sex stays null here.
     */
    fun toPatchAccount(model: AccountUpdate): PatchAccount {
        return PatchAccount(
            sex = toRemoteSex(model.sex),
            userName = model.userName,
            lastName = model.lastName,
            firstName = model.firstName,
            phoneNumber = model.phoneNumber,
            address = toRemoteAddress(model.address),
            birthDate = model.birthDate,
            zipCode = model.address?.zipCode,
            city = model.address?.city,
            country = model.address?.country,
            isOptInSystem = model.optInSystem,
            isOptInPartner = model.optInPartner
        )
    }

    /**
     * Inverse of toRemotePaymentMethod, matching constants by identical names, with null passed
     * through.
     */
    fun toDomainPaymentMethod(method: PaymentMethod?): DomainPaymentMethod? {
        return when (method) {
            PaymentMethod.ADP -> DomainPaymentMethod.ADP
            PaymentMethod.CB -> DomainPaymentMethod.CB
            PaymentMethod.CH -> DomainPaymentMethod.CH
            PaymentMethod.PARTENAIRE -> DomainPaymentMethod.PARTENAIRE
            null -> null
        }
    }

    /**
     * The input is non-null and the when is exhaustive, so every remote state has exactly one
     * domain counterpart with the same name.
     */
    fun toDomainTransactionState(dto: RemoteTransactionState): TransactionState {
        return when (dto) {
            RemoteTransactionState.NOT_CONNECTED -> TransactionState.NOT_CONNECTED
            RemoteTransactionState.UNKNOW -> TransactionState.UNKNOW
            RemoteTransactionState.UNSTARTED -> TransactionState.UNSTARTED
            RemoteTransactionState.RUNNING -> TransactionState.RUNNING
            RemoteTransactionState.OK -> TransactionState.OK
            RemoteTransactionState.NOK -> TransactionState.NOK
            RemoteTransactionState.ABORT -> TransactionState.ABORT
            RemoteTransactionState.TIME_OUT -> TransactionState.TIME_OUT
        }
    }

    /**
     * A missing opt-in is treated the same as UNSEEN, so the domain value is never null.
     */
    fun toDomainOptIn(optIn: OptIn?): Account.OptIn {
        return when (optIn) {
            OptIn.SEEN -> Account.OptIn.SEEN
            OptIn.ACTIVATED -> Account.OptIn.ACTIVATED
            OptIn.UNSEEN -> Account.OptIn.UNSEEN
            null -> Account.OptIn.UNSEEN
        }
    }

    fun toDomainSex(it: Sex?): Account.Sex {
        return when (it) {
            Sex.M -> Account.Sex.MALE
            Sex.F -> Account.Sex.FEMALE
            Sex.O -> Account.Sex.OTHER
            Sex.UNKNOWN -> Account.Sex.UNKNOWN
            null -> Account.Sex.UNKNOWN
        }
    }

    /**
     * Convert the remote account model to Account
     */
    fun toDomainAccount(dto: RemoteAccount, infos: PaymentInfos? = null): Account {
        // The id is the only field that must be present. A null id aborts the whole mapping with
        // InstantiationException, which callers must handle.
        val accountId = dto.id ?: throw InstantiationException("Account ID (UUID) is null")
        val firstname = Formatting.Display.normalizeKey(dto.firstName)
        val lastName = Formatting.Display.normalizeKey(dto.lastName)
        val sex = toDomainSex(dto.sex)

        // An address object is always built, even when the remote account has no address. Its
        // fields come from the nested dto.address and from the top-level city, zip code and
        // country, mirroring the split in toPatchAccount. A missing remote address therefore
        // leaves null fields, not a null address.
        val address = ModelAddress(
            street = dto.address?.name,
            complement = dto.address?.complement,
            city = dto.city,
            zipCode = dto.zipCode,
            country = dto.country
        )

        // The account counts as complete only when completion is exactly 1.0. Any other value,
        // such as 0.99, or a missing one gives false.
        val isCompleted = dto.completion == 1.0

        // Payment
        val payment = toDomainPayment(infos)

        // Stations
        val stations = dto.stations.map { it.toLong() }

        // Opt in
        val optInSystem = toDomainOptIn(dto.optInSystem)
        val optInPartner = toDomainOptIn(dto.optInPartner)

        // isLocked is passed through unchanged. The payment is Payment.Companion.EMPTY whenever
        // infos was not supplied, which is also the default.
        return Account(
            id = accountId,
            email = dto.email,
            firstName = firstname,
            lastName = lastName,
            personalIdentifier = dto.personalIdentifier,
            sex = sex,
            birthday = dto.birthDate,
            phoneNumber = dto.phoneNumber,
            address = address,
            payment = payment,
            optInSystem = optInSystem,
            optInPartner = optInPartner,
            stations = stations,
            isCompleted = isCompleted,
            isLocked = dto.isLocked
        )
    }

    /**
     * The input is non-null and every remote status maps to the domain status of the same name.
     */
    fun toDomainAlertStatus(dto: RemoteAlertStatus) : Alert.Status {
        return when(dto) {
            RemoteAlertStatus.PAYMENT_REJECTED -> Alert.Status.PAYMENT_REJECTED
            RemoteAlertStatus.POST_PAYMENT_REJECTED -> Alert.Status.POST_PAYMENT_REJECTED
            RemoteAlertStatus.INVALID_CB -> Alert.Status.INVALID_CB
            RemoteAlertStatus.NO_VALID_SUBSCRIPTIONS -> Alert.Status.NO_VALID_SUBSCRIPTIONS
            RemoteAlertStatus.PROOF_WAITING -> Alert.Status.PROOF_WAITING
            RemoteAlertStatus.EXPIRING_CB -> Alert.Status.EXPIRING_CB
            RemoteAlertStatus.EXPIRING_SUBSCRIPTION -> Alert.Status.EXPIRING_SUBSCRIPTION
            RemoteAlertStatus.EXPIRING_SOON_SUBSCRIPTION -> Alert.Status.EXPIRING_SOON_SUBSCRIPTION
        }
    }

    /**
     * A missing blocking flag defaults to false. The subscription id is copied as is.
     */
    fun toDomainAlert(dto: RemoteAlert) : Alert {
        return Alert(
            status = toDomainAlertStatus(dto.value),
            isBlockingStatus = dto.isBlockingStatus ?: false,
            subscriptionId = dto.subscriptionId
        )
    }

    /**
     * Constants map by identical names. Null stays null, so an offer can carry no eligibility
     * details.
     */
    fun toDomainEligibilityDetails(details: EligibleOfferDetails?): EligibilityDetails? {
        return when (details) {
            EligibleOfferDetails.OFFER_AGE_INVALID -> EligibilityDetails.OFFER_AGE_INVALID
            EligibleOfferDetails.ALREADY_VALID_SUBSCRIPTION -> EligibilityDetails.ALREADY_VALID_SUBSCRIPTION
            EligibleOfferDetails.BATTERY_SUBSCRIPTION_INELIGIBLE -> EligibilityDetails.BATTERY_SUBSCRIPTION_INELIGIBLE
            EligibleOfferDetails.ELIGIBLE -> EligibilityDetails.ELIGIBLE
            null -> null
        }
    }

    /*--- Payment ---*/

    fun toDomainPayment(infos: PaymentInfos?): Payment {
        // Without payment infos, Payment.Companion.EMPTY is returned instead of a partially filled
        // payment.
        return if (infos == null) {
            Payment.Companion.EMPTY
        } else {
            // isValid is true only when paymentValid is exactly true, so null and false both give
            // false. The card number passes through maskSecret before it reaches the domain. The
            // expiration date is parsed only when it is present; otherwise it stays null.
            Payment(
                id = infos.id,
                isValid = infos.paymentValid == true,
                method = toDomainPaymentMethod(infos.paymentMethod),
                cardNumber = Formatting.Display.maskSecret(infos.cardNumber),
                cardExpirationDate = infos.cardExpirationDate?.let { DateAndPhoneParsing.parseDate(it) },
                iban = infos.iban
            )
        }
    }

    /**
     * A null list yields an empty list. Otherwise each element is converted in order.
     */
    fun toDomainPaymentMethods(list: List<PaymentMethod>?): List<DomainPaymentMethod> {
        return list?.mapNotNull { toDomainPaymentMethod(it) } ?: emptyList()
    }

    /**
     * Each CGAU flag that is missing from the response is treated as not validated, so false.
     */
    fun toCgauValidated(dto: AccountCgausValidated): AccountCgau {
        return AccountCgau(
            vls = dto.vlsCgauValidated ?: false,
            vcub = dto.vldCgauValidated ?: false,
            parking = dto.parkingCgauValidated ?: false
        )
    }

    fun toEligibleOffer(dto: AccountEligibleOffer): EligibleOffer {
        return EligibleOffer(
            offerId = dto.offerId,
            eligibilityDetails = toDomainEligibilityDetails(dto.eligibilityDetails)
        )
    }

    /**
     * Keeps order and yields one alert per input, so an empty list gives an empty list.
     */
    fun toDomainAlerts(dto: List<RemoteAlert>): List<Alert> {
        return dto.map { toDomainAlert(it) }
    }

    /**
     * Keeps order and yields one offer per input, so an empty list gives an empty list.
     */
    fun toEligibleOffers(dto: List<AccountEligibleOffer>): List<EligibleOffer> {
        return dto.map { toEligibleOffer(it) }
    }

}
