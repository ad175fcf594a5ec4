/*
 * Maps a subscription use case input (offer data plus the user's choices) into request objects:
 * package options for creation, offer supplements for an update, and a process builder with its
 * process type for the selfcare flow. computeOffer separately reprices a package for quantity and
 * badge reissue. Private helpers group supplement items, convert delivery options, wrap proof ids
 * and pick a start date, and the create and update builders share them. The object keeps no state,
 * so its methods can be called in any order.
 */
package app.offers2

import dates.CalendarUtils
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.SupplementParam2
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.SupplementWithItems
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import java.util.Date
import java.util.UUID
import app.offer.model.DocumentHolder
import app.offer.model.OfferSupplements as OfferSupplements2
import app.offer.model.PackageOptions as PackageOptions2
import app.subscribe2.SubscribeFromSelfcareUseCase
import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase
import app.supplement.SupplementItem

object SubscriptionMapper {

    /**
     * Groups items by supplement, in order of first appearance, and gives one entry per distinct
     * supplement holding the origin ids of its items. For example, items A/x, B/y, A/z give
     * (A,[x,z]) and (B,[y]). Empty input gives an empty list.
     */
    private fun buildSupplements(list: List<SupplementItem>): List<SupplementWithItems> = list
            .groupBy { it.supplement }
            .map { entry ->
                SupplementWithItems(entry.key.id, entry.value.map { it.origin.id })
            }

    /**
     * Groups items the same way as buildSupplements, but every entry also carries the delivery
     * type. A null delivery leaves that type null on all entries.
     */
    private fun buildSupplementsWithDelivery(list: List<SupplementItem>, delivery: Delivery?): List<SupplementParam2> = list
            .groupBy { it.supplement }
            .map { entry ->
                SupplementParam2(entry.key.id, entry.value.map { it.origin.id }, delivery?.type)
            }

    /**
     * Only the home and shop subtypes map to a delivery type. Any other subtype still yields a
     * Delivery, with a null type, keeping the option and its amount as price.
     */
    private fun toDelivery(option: Option): Delivery {
        return Delivery(
                when (option.subType) {
                    Option.SubType.DELIVERY_HOME -> Delivery.Type.HOME
                    Option.SubType.DELIVERY_SHOP -> Delivery.Type.SHOP
                    else -> null
                },
                null,
                price = option.amount,
                option = option
        )
    }

    /**
     * Wraps each id in a DocumentHolder, keeping list order.
     */
    private fun toUuidItems(list: List<UUID>) = list.map { DocumentHolder(it) }

    /**
     * For ST offers the user's chosen date is returned as is, even when null. Otherwise the
     * validity end of the period item's origin is returned while CalendarUtils does not report it
     * expired. A missing item, origin or date, or an expired one, gives null, and both callers
     * then fall back to the current time.
     */
    private fun startDate(output: SubscribeUseCase.Output, choices: OfferSelection): Date? {
        if (output.offer.type == Offer.Type.ST) {
            return choices.date
        }
        output.periodItem?.let { item ->
            item.origin?.let { period ->
                period.validityEnd?.let { date ->
                    if (!CalendarUtils.isExpired(date)) {
                        return date
                    }
                }
            }
        }
        return null
    }

    /**
     * The final price counts the package's final price once plus its initial price for each extra
     * unit. With quantity 3, finalPrice 8 and initialPrice 10, that is 8 + 2 × 10 = 28. A missing
     * quantity counts as 1. A badge change with a badge sets both prices to the badge's reedit
     * amount.
     */
    fun computeOffer(input: SubscriptionOfferUseCase.Input, pkg: PackageInfo2): PackageInfo2 {
        val offer = input.data.offer
        val badge = input.userChoices.badge
        val quantity = input.userChoices.quantity ?: 1
        val price = pkg.finalPrice + (quantity - 1) * pkg.initialPrice
        return pkg.copy(
                initialPrice = when {
                    badge == null -> pkg.initialPrice
                    input.action == SubscribeAction.CHANGE_BADGE -> badge.amountReedit
                    // Reached only with a badge and another action: a zero initial price becomes
                    // the offer's price. price above was computed from the zero, so extra units
                    // add nothing to finalPrice.
                    pkg.initialPrice == .0 -> offer.price
                    else -> pkg.initialPrice
                },
                finalPrice =
                (if (badge != null && input.action == SubscribeAction.CHANGE_BADGE) badge.amountReedit
                else price)
        )
    }


    /**
     * Gives one Delivery per option, in the same order.
     */
    fun toDeliveries(options: List<Option>): List<Delivery> = options.map { toDelivery(it) }

    /**
     * Birth date and payment method are sent together or not at all. Both need a completed account
     * with a payment method; otherwise both are null.
     */
    fun buildCreateInput(input: SubscriptionOfferUseCase.Input): PackageOptions2 {
        val data = input.data
        val choices = input.userChoices
        val account = data.account
        val hasPayment = account.isCompleted && account.payment.method != null
        return PackageOptions2(
                promocode = choices.promoCode,
                subscriptionStart = startDate(data, choices) ?: Date(),
                birthDate = if (hasPayment) account.birthday else null,
                bikeModelId = null,
                paymentMethod = if (hasPayment) account.payment.method else null,
                optionIds = choices.options.map { it.id }
        )
    }
    /**
     * Uses the same payment and start-date rules as buildCreateInput, and adds grouped supplements
     * and the chosen delivery type.
     */
    fun buildUpdateInput(input: SubscriptionOfferUseCase.Input): OfferSupplements2 {
        val data = input.data
        val choices = input.userChoices
        val account = data.account
        // renewal below is true only for a subscribe action on a current period.
        val hasPayment = account.isCompleted && account.payment.method != null
        return OfferSupplements2(
                supplements = buildSupplements(input.userChoices.supplements),
                promocode = choices.promoCode,
                subscriptionStart = startDate(data, choices) ?: Date(),
                birthDate = if (hasPayment) account.birthday else null,
                paymentMethod = if (hasPayment) account.payment.method else null,
                deliveryType = choices.delivery?.type,
                null,
                renewal = input.action == SubscribeAction.SUBSCRIBE && data.periodItem != null
        )
    }
    /**
     * Fields that are always present are set first. Each optional choice is then set only when
     * non-null, so absent values are left off the builder. The builder is returned without being
     * built.
     */
    fun buildProcess(input: SubscribeFromSelfcareUseCase.Input): Process.ProcessBuilder {
        // map choices
        val builder = Process.ProcessBuilder()
                .withOfferId(input.data.offer.id)
                .withCgauVersion(input.data.cgau.version)
                .withOptionIds(input.userChoices.options.map { it.id })
                .withSupplements(buildSupplementsWithDelivery(input.userChoices.supplements, input.userChoices.delivery))
                .withPromocode(input.userChoices.promoCode)
                .withOptInSystem(input.userChoices.optInSystem)
                .withOptInPartner(input.userChoices.optInPartner)
                .withProofs(toUuidItems(input.userChoices.proofDocumentIds))
                .withTacitResubscription(input.data.offer.renewal.isAuto)
                .withAddress(input.data.account.address)
        input.userChoices.badge?.let {
            // A chosen badge is used only if the offer lists it among its badges; otherwise badge
            // id and type are silently omitted.
            if (input.data.offer.badges.contains(it)) {
                builder.withBadgeId(it.id)
                        .withBadgeType(it.type)
            }
        }
        input.userChoices.shop?.let {
            builder.withDeliveryShopId(it.id)
        }
        input.userChoices.date?.let {
            builder.withStartDate(it)
        }
        input.data.periodItem?.subscription?.let {
            builder.withSubscriptionId(it.id)
        }
        input.userChoices.park?.let {
            builder.withParkingId(it.id)
        }
        input.userChoices.badgeNumber?.let {
            builder.withBadgeDisplayRef(it)
        }
        input.userChoices.quantity?.let {
            // Quantity becomes the ticket count, widened to Long.
            builder.withNbTickets(it.toLong())
        }
        // Migration sets the type and the current subscription id only when the period item has a
        // subscription. Without one, MIGRATION adds nothing here.
        if (input.action == SubscribeAction.MIGRATION) {
            input.data.periodItem?.subscription?.let {
                builder.withSubscribeType("MIGRATION")
                builder.withCurrentSubscriptionId(it.id)
            }
        }
        if (input.comeFromSelfcare) {
            builder.withSelfcareOrigin()
        }
        return builder
    }

    /**
     * Branches are tested top-down, so their order settles overlaps. A badge change beats
     * everything, battery offers beat resubscription, and a park offer with a subscription is a
     * parking resubscription even when migrating. A migrating UB offer with a subscription skips
     * the manual resubscription case and ends at VLD_SUBSCRIPTION.
     */
    fun getProcessType(input: SubscribeFromSelfcareUseCase.Input): Process.Type {
        val item = input.data.periodItem
        val offerType = input.data.offer.type
        return when {
            input.action == SubscribeAction.CHANGE_BADGE -> Process.Type.CHANGE_BADGE
            offerType == Offer.Type.BATTERY -> Process.Type.BATTERY_SUBSCRIPTION
            item?.subscription != null && offerType == Offer.Type.PARK -> Process.Type.PARKING_RESUBSCRIPTION
            item?.subscription != null && input.action != SubscribeAction.MIGRATION -> Process.Type.MANUAL_RESUBSCRIPTION_V2
            offerType == Offer.Type.ST -> Process.Type.SHORT_TERM_SUBSCRIPTION_V2
            offerType == Offer.Type.PARK -> Process.Type.PARKING_SUBSCRIPTION
            offerType == Offer.Type.UB -> Process.Type.VLD_SUBSCRIPTION
            else -> Process.Type.LONG_TERM_SUBSCRIPTION_V2
        }
    }
}
