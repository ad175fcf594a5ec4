/*
 * Converts invoice data from the remote retrofit model into the domain model, plus one reverse
 * mapping for status. Enum converters translate each constant to the same-named constant on the
 * other side. Builder functions assemble sales, sale additional info, transactions and balances
 * from those converters. Nested lists of sales and transactions go through the list helpers at the
 * end, and trip details inside additional info are delegated to TripMapper. Money fields are
 * divided by 100.0 on the way in, and transactions without a creation date are dropped rather than
 * mapped.
 */
package app.mapper3

import app.mapper.OfferMapper
import app.repository2.SubscriptionMapper
import app.mapper.TripMapper
import balance.Balance2
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Balance
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.SaleAdditionalInfo
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Status
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Transaction
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.TypeInformation

/**
 * Singleton with no fields of its own, so every function depends only on its argument and on the
 * other mappers it calls.
 */
object InvoiceMapper {

    fun toDtoStatus(model: com.telmerio.cyclocity.vls.domain.model.invoices.Status): Status {
        return when (model) {
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.PAID -> Status.PAID
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.REJECTED -> Status.REJECTED
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.TO_DO -> Status.TO_DO
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.DOING -> Status.DOING
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.TO_INVOICE -> Status.TO_INVOICE
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.PAYBACKED -> Status.PAYBACKED
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.PARTIALLY_PAYBACKED -> Status.PARTIALLY_PAYBACKED
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.TO_CONTROL -> Status.TO_CONTROL
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.CANCELLED -> Status.CANCELLED
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.UNKNOWN -> Status.UNKNOWN
        }
    }

    fun toDomainDirection(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Direction): com.telmerio.cyclocity.vls.domain.model.invoices.Direction {
        return when (dto) {
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Direction.CREDIT -> com.telmerio.cyclocity.vls.domain.model.invoices.Direction.CREDIT
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Direction.DEBIT -> com.telmerio.cyclocity.vls.domain.model.invoices.Direction.DEBIT
        }
    }

    fun toDomainNature(nature: Transaction.Nature?): com.telmerio.cyclocity.vls.domain.model.invoices.Nature? {
        return when(nature) {
            null -> null
            Transaction.Nature.CAUTION -> com.telmerio.cyclocity.vls.domain.model.invoices.Nature.CAUTION
            Transaction.Nature.CONSUMPTION -> com.telmerio.cyclocity.vls.domain.model.invoices.Nature.CONSUMPTION
            Transaction.Nature.REFUND -> com.telmerio.cyclocity.vls.domain.model.invoices.Nature.REFUND
            Transaction.Nature.MIXTE -> com.telmerio.cyclocity.vls.domain.model.invoices.Nature.MIXTE
            Transaction.Nature.RENEWAL -> com.telmerio.cyclocity.vls.domain.model.invoices.Nature.RENEWAL
            Transaction.Nature.REGULARIZATION -> com.telmerio.cyclocity.vls.domain.model.invoices.Nature.REGULARIZATION
            Transaction.Nature.SUBSCRIPTION -> com.telmerio.cyclocity.vls.domain.model.invoices.Nature.SUBSCRIPTION
        }
    }

    fun toDomainSaleNature(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature):  com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature {
        return when(dto) {
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.CAUTION -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.CAUTION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.NEW_BADGE -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.NEW_BADGE
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.SUBSCRIPTION -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.SUBSCRIPTION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.RENEWAL -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.RENEWAL
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.CONSUMPTION -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.CONSUMPTION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.CONSUMPTION_REDUCTION -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.CONSUMPTION_REDUCTION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.SUBSCRIPTION_REDUCTION -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.SUBSCRIPTION_REDUCTION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.RENEWAL_REDUCTION -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.RENEWAL_REDUCTION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.SERVICE -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.SERVICE
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.CREDIT_RECOVERY -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.CREDIT_RECOVERY
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.DEBIT_RECOVERY -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.DEBIT_RECOVERY
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.REGULARIZATION -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.REGULARIZATION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.BIKE -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.BIKE
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.OPTION -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.OPTION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.INSURANCE -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.INSURANCE
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.EQUIPMENT -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.EQUIPMENT
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.REFUND -> com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.REFUND
        }
    }

    fun toDomainSale(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale): com.telmerio.cyclocity.vls.domain.model.invoices.Sale {
        // amount and paybackAmount are divided by 100.0, so an amount of 1250 becomes 12.5. The
        // subscription type and account type are delegated to SubscriptionMapper and OfferMapper.
        return com.telmerio.cyclocity.vls.domain.model.invoices.Sale(
            id = dto.id,
            contractCode = dto.contractCode,
            accountId = dto.accountId,
            subscriptionId = dto.subscriptionId,
            externalRef = dto.externalRef,
            nature = dto.nature?.let { toDomainSaleNature(it) },
            saleDate = dto.saleDate,
            amount = dto.amount/100.0,
            direction = dto.direction?.let { toDomainDirection(it) },
            status = toDomainStatus(dto.status),
            transactionId = dto.transactionId,
            subscriptionType = dto.subscriptionType?.let { SubscriptionMapper.toDomainType(it) },
            saleAdditionalInfo = dto.saleAdditionalInfo?.let { toDomainSaleAdditionalInfo(it) },
            pankey = dto.pankey,
            parentId = dto.parentId,
            accountType = dto.accountType?.let { OfferMapper.toDomainAccountType(it) },
            paybackAmount = dto.paybackAmount / 100.0

        )
    }

    fun toDomainSaleAdditionalInfo(dto: SaleAdditionalInfo): com.telmerio.cyclocity.vls.domain.model.invoices.SaleAdditionalInfo {
        // The type is converted once here and reused by the when below. It is null when the DTO
        // has no type.
        val typeInformation = dto.type?.let { toDomainTypeInformation(it) }

        // Only TRIP changes the shape of additionalInfos. Every other type, including a null type,
        // falls to the else branch and keeps the raw additionalInfos unchanged.
        return when(typeInformation) {
            // For TRIP, the additionalInfos map is rebuilt as a trip by TripMapper.tripFromMap. A
            // null map stays null without calling it.
            com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation.TRIP -> {
                // The id is turned into a string with toString, so a numeric id of 42 becomes
                // "42". A null id stays null in both branches.
                com.telmerio.cyclocity.vls.domain.model.invoices.SaleAdditionalInfo(
                    id = dto.id?.toString(),
                    type = typeInformation,
                    additionalInfos = dto.additionalInfos?.let { TripMapper.tripFromMap(it) }
                )
            }
            else -> com.telmerio.cyclocity.vls.domain.model.invoices.SaleAdditionalInfo(
                id = dto.id?.toString(),
                type = dto.type?.let { toDomainTypeInformation(it) },
                additionalInfos = dto.additionalInfos
            )
        }
    }


    /**
     * The only converter here that accepts null and still returns a value: null becomes UNKNOWN.
     * Because of this, sales and transactions built by this object always have a status.
     */
    fun toDomainStatus(status: Status?): com.telmerio.cyclocity.vls.domain.model.invoices.Status {
        return when(status) {
            null -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.UNKNOWN
            Status.PAID -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.PAID
            Status.REJECTED -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.REJECTED
            Status.TO_DO -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.TO_DO
            Status.DOING -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.DOING
            Status.TO_INVOICE -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.TO_INVOICE
            Status.PAYBACKED -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.PAYBACKED
            Status.PARTIALLY_PAYBACKED -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.PARTIALLY_PAYBACKED
            Status.TO_CONTROL -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.TO_CONTROL
            Status.CANCELLED -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.CANCELLED
            Status.UNKNOWN -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.UNKNOWN
        }
    }

    fun toDomainTransaction(dto: Transaction): com.telmerio.cyclocity.vls.domain.model.invoices.Transaction? {

        // A transaction with no createdAt is rejected here. This happens before any other field is
        // read, so such a DTO is never partly converted.
        if(dto.createdAt == null) {
            return null
        }
        return com.telmerio.cyclocity.vls.domain.model.invoices.Transaction(
            id = dto.id,
            contractCode = dto.contractCode,
            accountId = dto.accountId,
            status = toDomainStatus(dto.status),
            nature = toDomainNature(dto.nature),
            amount = dto.amount/100.0,
            pankey = dto.pankey,
            createdAt = dto.createdAt,
            parentId = dto.parentId,
            regulationId = dto.regulationId,
            offerId = dto.offerId,
            sales = dto.sales?.let { toDomainSaleList(it) } ?: listOf(),
            paymentRef = dto.paymentRef,
            paybackAmount = dto.paybackAmount,
            paybackReason = dto.paybackReason

        )
    }

    fun toDomainTypeInformation(dto: TypeInformation): com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation {

        return when(dto) {
            TypeInformation.OTHER -> com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation.OTHER
            TypeInformation.PERIOD -> com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation.PERIOD
            TypeInformation.SUBSCRIPTION -> com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation.SUBSCRIPTION
            TypeInformation.TRIP -> com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation.TRIP
        }
    }

    /**
     * Each of the three amounts is divided by 100.0 separately. For example, due 250, dueToControl
     * 0 and credit 1000 give 2.5, 0.0 and 10.0.
     */
    fun toDomainBalance(dto: Balance): Balance2 {
        return Balance2(
            due = dto.due /100.0 ,
            dueToControl = dto.dueToControl/100.0,
            credit = dto.credit/100.0
            )
    }

    fun toDomainSales(dto: List<com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale>): List<com.telmerio.cyclocity.vls.domain.model.invoices.Sale> {
        return toDomainSaleList(dto)
    }

    /**
     * map keeps the size and order of the input, and an empty list gives an empty list. Each
     * element becomes one domain sale.
     */
    fun toDomainSaleList(dto: List<com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale>): List<com.telmerio.cyclocity.vls.domain.model.invoices.Sale> {
        return dto.map { toDomainSale(it) }
    }

    fun toDomainTransactions(dto: List<Transaction>): List<com.telmerio.cyclocity.vls.domain.model.invoices.Transaction> {
        return dto.mapNotNull { toDomainTransaction(it) }
    }

}
