/*
 * Converts offer-related values between the domain model and the remote Retrofit transfer objects,
 * in both directions. The domain-to-remote functions build request bodies for supplement and
 * package choices: they format dates as ISO strings and pass payment methods to AccountMapper. The
 * remote-to-domain functions rebuild offers, badges, campaigns, renewal configs, options,
 * supplements, deliveries, bike models, documents and CGAU records from server responses, and
 * several of them call each other. Amounts from the server are integer cents divided by 100.0, and
 * missing counts, flags and most prices default to 0 or false. The object holds no state, so its
 * functions can be called in any order.
 */
package app.mapper

import app.bike2.BikeModel as BikeModel2
import app.format.Formatting
import app.offer.model.Item as Item2
import app.offer.model.OfferSupplements as OfferSupplements2
import app.offer.model.PackageOptions as PackageOptions2
import app.report.DocumentLogo
import app.report.ReportDocument
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Document
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.DocumentLanguage
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Grouping
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Item
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.RenewalOffers
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.DeliveryType
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.PaymentPlace
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.SupplementCount
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.account.EligibilityDetails
import com.telmerio.cyclocity.vls.core.domain.model.offers.AccountType
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Campaign
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.domain.model.offers.PromoCode
import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import com.telmerio.cyclocity.vls.core.domain.model.offers.RenewalConfig
import com.telmerio.cyclocity.vls.core.domain.model.offers.RenewalType
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAUAmendmentLevel
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.PaymentFrequency
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.SupplementWithItems
import java.util.Calendar
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.Platform as PlatformDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountType as AccountTypeDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Badge as BadgeDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.BikeModel as BikeModelDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Campaign as CampaignDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Offer as OfferDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.OfferSupplements as OfferSupplementsDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Option as OptionDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.PackageInfo as PackageInfoDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.PackageOptions as PackageOptionsDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.PaymentFrequency as PaymentFrequencyDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.PromoCode as PromoCodeDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.Proof as ProofDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.RenewalConfig as RenewalConfigDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.cgau.CGAU as CGAUDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.cgau.CGAUAmendmentLevel as CGAUAmendmentLevelDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.Delivery as DeliveryDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.PaymentFrequency as SupplementPaymentFrequencyDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.Supplement as SupplementDto
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.SupplementWithItems as SupplementWithItemsDto
import com.telmerio.cyclocity.vls.core.domain.model.offers.PaymentFrequency as OfferPaymentFrequency

/**
 * Extension functions declared here are members of the object, so callers reach them through an
 * import of the member or inside a with(OfferMapper) scope.
 */
object OfferMapper {

	// region DOMAIN → REMOTE

	fun toRemotePlatform(model: Platform): PlatformDto =
			when (model) {
				// The `when` has no else branch, so a new domain constant stops compilation until
				// a matching branch is added here.
				Platform.MOBILE -> PlatformDto.MOBILE
				Platform.PRIVATE -> PlatformDto.PRIVATE
				Platform.TERMINAL -> PlatformDto.TERMINAL
				Platform.WEB -> PlatformDto.WEB
			}

	fun toRemoteAccountType(model: AccountType): AccountTypeDto =
			when (model) {
				AccountType.END_USER -> AccountTypeDto.END_USER
				AccountType.ENTERPRISE -> AccountTypeDto.ENTERPRISE
				AccountType.VIP -> AccountTypeDto.VIP
			}

	fun toRemoteCgauType(model: CGAU.Type): CGAUDto.Type =
			when (model) {
				CGAU.Type.VLS -> CGAUDto.Type.VLS
				CGAU.Type.VLD -> CGAUDto.Type.VLD
				CGAU.Type.PARKING -> CGAUDto.Type.PARKING
			}

	/**
	 * The item list is passed through as is, with no per-item conversion.
	 */
	fun toRemoteSupplementWithItems(model: SupplementWithItems): SupplementWithItemsDto =
			SupplementWithItemsDto(
					id = model.id,
					items = model.items
			)

	/**
	 * Null supplements stay null in the request rather than becoming an empty list. The
	 * subscription start is formatted as a plain ISO date, while the birth date is formatted as a
	 * UTC date-time, so the two fields reach the server in different shapes.
	 */
	fun toRemoteOfferSupplements(model: OfferSupplements2): OfferSupplementsDto =
			OfferSupplementsDto(
					items = model.supplements?.map(OfferMapper::toRemoteSupplementWithItems),
					promocode = model.promocode,
					subscriptionStart = model.subscriptionStart?.let(Formatting.Iso::formatDate),
					birthDate = model.birthDate?.let(Formatting.Iso::formatUtcDateTime),
					paymentMethod = AccountMapper.toRemotePaymentMethod(model.paymentMethod),
					deliveryType = model.deliveryType?.let(OfferMapper::toRemoteDeliveryType),
					bikeModel = model.bikeModelId,
					renewal = model.renewal
			)

	fun toRemoteDeliveryType(model: Delivery.Type): DeliveryType =
			when (model) {
				Delivery.Type.HOME -> DeliveryType.HOME
				Delivery.Type.SHOP -> DeliveryType.SHOP
			}

	/**
	 * Uses the same date formatting and payment-method conversion as toRemoteOfferSupplements, but
	 * sends selected option ids instead of supplements and carries no delivery type or renewal
	 * flag.
	 */
	fun toRemotePackageOptions(model: PackageOptions2): PackageOptionsDto =
			PackageOptionsDto(
					promocode = model.promocode,
					subscriptionStart = model.subscriptionStart?.let(Formatting.Iso::formatDate),
					birthDate = model.birthDate?.let(Formatting.Iso::formatUtcDateTime),
					bikeModel = model.bikeModelId,
					paymentMethod = AccountMapper.toRemotePaymentMethod(model.paymentMethod),
					options = model.optionIds

			)

	// endregion DOMAIN → REMOTE

	// region REMOTE → DOMAIN
	fun toDomainPlatform(dto: PlatformDto): Platform =
			when (dto) {
				PlatformDto.MOBILE -> Platform.MOBILE
				PlatformDto.PRIVATE -> Platform.PRIVATE
				PlatformDto.TERMINAL -> Platform.TERMINAL
				PlatformDto.WEB -> Platform.WEB
			}

	fun toDomainAccountType(dto: AccountTypeDto): AccountType =
			when (dto) {
				AccountTypeDto.END_USER -> AccountType.END_USER
				AccountTypeDto.ENTERPRISE -> AccountType.ENTERPRISE
				AccountTypeDto.VIP -> AccountType.VIP
			}

	fun toDomainBadgeType(dto: BadgeDto.Type): Badge.Type =
			when (dto) {
				BadgeDto.Type.OWNER -> Badge.Type.OWNER
				BadgeDto.Type.EXTERNAL -> Badge.Type.EXTERNAL
				BadgeDto.Type.TICKET -> Badge.Type.TICKET
				BadgeDto.Type.NO_BADGE -> Badge.Type.NO_BADGE
			}

	fun mapPromoCodeType(dto: PromoCodeDto.Type): PromoCode.Type =
			when (dto) {
				PromoCodeDto.Type.NEW -> PromoCode.Type.NEW
				PromoCodeDto.Type.RENEWAL -> PromoCode.Type.RENEWAL
			}

	fun toDomainCampaignType(dto: CampaignDto.Type): Campaign.Type =
			when (dto) {
				CampaignDto.Type.GENERIC -> Campaign.Type.GENERIC
				CampaignDto.Type.UNIQUE -> Campaign.Type.UNIQUE
			}

	fun toDomainPromotionType(dto: CampaignDto.PromotionType): Campaign.PromotionType =
			when (dto) {
				CampaignDto.PromotionType.FIX_AMOUNT -> Campaign.PromotionType.FIX_AMOUNT
				CampaignDto.PromotionType.PERCENTAGE -> Campaign.PromotionType.PERCENTAGE
			}

	/**
	 * Every pair keeps its name except PARKING, which becomes Offer.Type.PARK.
	 */
	fun toDomainOfferType(dto: OfferDto.Type): Offer.Type =
			when (dto) {
				OfferDto.Type.LT -> Offer.Type.LT
				OfferDto.Type.ST -> Offer.Type.ST
				OfferDto.Type.UB -> Offer.Type.UB
				OfferDto.Type.PARKING -> Offer.Type.PARK
				OfferDto.Type.BATTERY -> Offer.Type.BATTERY
			}

	fun toDomainPaymentFrequency(dto: PaymentFrequencyDto): OfferPaymentFrequency =
			when (dto) {
				PaymentFrequencyDto.IMMEDIATE -> OfferPaymentFrequency.IMMEDIATE
				PaymentFrequencyDto.MONTHLY -> OfferPaymentFrequency.MONTHLY
				PaymentFrequencyDto.MONTHLY_IF_USE -> OfferPaymentFrequency.MONTHLY_IF_USE
			}

	fun toDomainPromoCodeStatus(dto: PromoCodeDto.Status): PromoCode.Status =
			when (dto) {
				PromoCodeDto.Status.CONSUMED -> PromoCode.Status.CONSUMED
				PromoCodeDto.Status.FREE -> PromoCode.Status.FREE
				PromoCodeDto.Status.LOCKED -> PromoCode.Status.LOCKED
			}

	/**
	 * Price arrives in cents, and null counts as zero: 2550 becomes 25.5. The renewal config is
	 * built even when the transfer value is null, which gives an all-false config. Related and
	 * migration offers are mapped recursively and stay null when absent, while badges, platforms
	 * and proofs become empty lists. Eligibility starts as ELIGIBLE; withEligibility replaces it.
	 */
	fun toDomainOffer(dto: OfferDto): Offer =
			Offer(
					id = dto.id,
					title = dto.title,
					description = dto.description,
					shortDescription = dto.shortDescription,
					price = (dto.price ?: 0L) / 100.0,
					type = dto.type?.let(OfferMapper::toDomainOfferType),
					validityStart = dto.validityStart,
					validityEnd = dto.validityEnd,
					duration = dto.duration,
					badges = dto.badges?.toDomainBadges().orEmpty(),
					hasCampaigns = dto.hasCampaigns ?: false,
					platforms = dto.platforms?.toDomainPlatforms().orEmpty(),
					paymentFrequency = dto.paymentFrequency?.let(OfferMapper::toDomainPaymentFrequency),
					proofs = dto.proofs?.map { dto -> dto.toDomainProof() } ?: emptyList(),
					renewal = dto.renewalConfig.toDomainRenewalConfig(),
					nbTickets = dto.nbTickets ?: 0,
					relatedOffers = dto.relatedOffers?.let(OfferMapper::toDomainOffers),
					offersMigration = dto.offersMigration?.let(OfferMapper::toDomainOffers),
					invoicingLag = dto.invoicingLag,
					eligibilityDetails = EligibilityDetails.ELIGIBLE
			)

	/**
	 * Keeps the input order and size; the renewal config and the related and migration offer
	 * fields call this recursively.
	 */
	fun toDomainOffers(dto: List<OfferDto>): List<Offer> =
			dto.map { toDomainOffer(it) }

	// Keeps only the offers that are valid at the current date
	fun List<OfferDto>.toDomainActiveOffers(): List<Offer> =
			Calendar.getInstance().let { today ->
				map { offer -> toDomainOffer(offer) }
						.filter { offer -> offer.isValidOn(today) }
			}

	/**
	 * Returns a copy with only the price replaced. The argument is already in currency units, not
	 * cents.
	 */
	fun withPrice(offer: Offer, price: Double): Offer =
			offer.copy(price = price)

	fun withEligibility(offer: Offer, details: EligibilityDetails?): Offer =
			offer.copy(eligibilityDetails = details)

	// With automatic renewal and a known next offer, only that offer is proposed
	fun toRenewalOfferIds(dto: RenewalOffers, renewalType: RenewalType): List<Long> {
		// Copied to a local so the null check below smart-casts it to a non-null value for listOf.
		val next = dto.next
		// Example: AUTO with next = 42 gives [42]. MANUAL, or AUTO with no next, gives the
		// available list.
		return if (renewalType == RenewalType.AUTO && next != null) {
			listOf(next)
		} else {
			// A null available list yields an empty result rather than null.
			dto.available.orEmpty()
		}
	}

	private fun List<BadgeDto>.toDomainBadges(): List<Badge> =
			map { dto -> dto.toDomainBadge() }

	/**
	 * The re-edit amount is converted from cents with null as 0.0, so 500 becomes 5.0. The badge
	 * type is mapped without a null check, and payment methods are delegated to AccountMapper.
	 */
	fun BadgeDto.toDomainBadge(): Badge =
			Badge(
					id = id,
					name = name,
					description = description,
					type = toDomainBadgeType(type),
					paymentMethods = AccountMapper.toDomainPaymentMethods(paymentMethods),
					validityStart = validityStart,
					validityEnd = validityEnd,
					ratePlanId = ratePlanId,
					amountReedit = (amountReedit ?: 0L) / 100.0,
					isControlledPlugIn = isControlledPlugIn,
					badgeOrder = badgeOrder,
					canBeOrdered = canBeOrdered
			)

	/**
	 * The promo code comes only from the generic code and is null when none is sent. The discount
	 * is copied without the cents division applied to prices elsewhere in this object.
	 */
	fun CampaignDto.toDomainCampaign(): Campaign =
			Campaign(
					id = id,
					name = name,
					type = toDomainCampaignType(type),
					promotionType = toDomainPromotionType(promotionType),
					promoCode = genericPromoCode?.toDomainPromoCode(),
					discount = discount,
					validityStart = validityStart,
					validityEnd = validityEnd,
					offersIds = offersIds

			)

	/**
	 * The receiver may be null. Each `== true` turns a null flag into false, so a missing config
	 * gives four false flags, earlyPeriod 0 and empty manual and auto offer lists.
	 */
	fun RenewalConfigDto?.toDomainRenewalConfig(): RenewalConfig =
			RenewalConfig(
					isAuto = this?.isAuto == true,
					isManual = this?.isManual == true,
					defaultIsAuto = this?.defaultIsAuto == true,
					defaultIsManual = this?.defaultIsManual == true,
					earlyPeriod = this?.earlyPeriod ?: 0,
					manualOffers = this?.manualOffers?.let(OfferMapper::toDomainOffers).orEmpty(),
					autoOffers = this?.autoOffers?.let(OfferMapper::toDomainOffers).orEmpty()
			)

	/**
	 * Public list entry point; the per-element conversion below is private.
	 */
	fun List<OptionDto>.toDomainOptions(): List<Option> =
			map { it.toDomainOption() }

	/**
	 * The amount is divided by 100.0 with no null default, so 1200 becomes 12.0. Type, subtype,
	 * payment place and frequency stay null when the server omits them.
	 */
	private fun OptionDto.toDomainOption(): Option =
			Option(
					id = id,
					name = name,
					description = description,
					type = type?.toDomainOptionType(),
					subType = subType?.toDomainOptionSubType(),
					amount = amount / 100.0,
					paymentPlace = paymentPlace?.toDomainOptionPaymentPlace(),
					paymentFrequency = paymentFrequency?.let(OfferMapper::toDomainPaymentFrequency),
					validityStart = validityStart,
					validityEnd = validityEnd
			)

	/**
	 * Option types map one to one; DELIVERY options are further qualified by the subtype mapping
	 * below.
	 */
	private fun OptionDto.Type.toDomainOptionType(): Option.Type =
			when (this) {
				OptionDto.Type.SERVICE -> Option.Type.SERVICE
				OptionDto.Type.EQUIPMENT -> Option.Type.EQUIPMENT
				OptionDto.Type.INSURANCE -> Option.Type.INSURANCE
				OptionDto.Type.DELIVERY -> Option.Type.DELIVERY
			}

	private fun OptionDto.SubType.toDomainOptionSubType(): Option.SubType =
			when (this) {
				OptionDto.SubType.DELIVERY_SHOP -> Option.SubType.DELIVERY_SHOP
				OptionDto.SubType.DELIVERY_HOME -> Option.SubType.DELIVERY_HOME
			}

	private fun OptionDto.PaymentPlace.toDomainOptionPaymentPlace(): Option.PaymentPlace =
			when (this) {
				OptionDto.PaymentPlace.SHOP -> Option.PaymentPlace.SHOP
				OptionDto.PaymentPlace.ONLINE -> Option.PaymentPlace.ONLINE
			}

	/**
	 * Status and type are optional and are mapped only when present; the remaining fields are
	 * copied as received.
	 */
	fun PromoCodeDto.toDomainPromoCode(): PromoCode =
			PromoCode(
					id = id,
					status = status?.let(OfferMapper::toDomainPromoCodeStatus),
					lastUpdate = lastUpdate,
					value = value,
					subscriptionId = subscriptionId,
					accountId = accountId,
					type = type?.let(OfferMapper::mapPromoCodeType)
			)

	/**
	 * The domain Grouping is written fully qualified because the short name Grouping is imported
	 * as the transfer type.
	 */
	fun List<Grouping>.toDomainGroupings(): List<com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping> =
			map { it.toDomainGrouping() }

	/**
	 * Platforms are mapped without a null check, so the transfer grouping must carry a list; offer
	 * ids and position are copied as received.
	 */
	fun Grouping.toDomainGrouping(): com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping =
			com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping(
					id = id,
					contract = contract,
					title = title,
					description = description,
					platforms = platforms.toDomainPlatforms(),
					offerIds = offerIds,
					position = position
			)

	fun List<BikeModelDto>.toDomainBikeModels(): List<BikeModel2> =
			map { it.toDomainBikeModel() }

	/**
	 * The price is converted from cents with no null default: 89900 becomes 899.0.
	 */
	fun BikeModelDto.toDomainBikeModel(): BikeModel2 =
			BikeModel2(
					id = id,
					contractCode = contractCode,
					name = name,
					description = description,
					characteristics = characteristics,
					price = price / 100.0,
					availabilityStart = availabilityStart,
					supply = supply,
					availabilityEstimation = availabilityEstimation
			)

	/**
	 * All three amounts default to 0 when null and are converted separately. For example, 3000,
	 * 500 and 2500 give 30.0, 5.0 and 25.0. The final price is taken from the server, not
	 * recomputed from the other two.
	 */
	fun PackageInfoDto.toDomainPackageInfo(): PackageInfo2 =
			PackageInfo2(
					campaignId = campaignId,
					campaignType = campaignType?.let(OfferMapper::toDomainCampaignType),
					offerId = offerId,
					subtypeKiwiId = subtypeKiwiId,
					initialPrice = (initialPrice ?: 0) / 100.0,
					reductionAmount = (reductionAmount ?: 0) / 100.0,
					finalPrice = (finalPrice ?: 0) / 100.0,
					subscriptionEndDate = subscriptionEndDate,
					paymentMethods = AccountMapper.toDomainPaymentMethods(paymentMethods)
			)

	/**
	 * The contract code is renamed to contract. Null tacitRenewal and blocking flags become false,
	 * while the age limits and model id stay nullable.
	 */
	fun ProofDto.toDomainProof(): Proof =
			Proof(
					id = id,
					contract = contractCode,
					name = name,
					tacitRenewal = tacitRenewal ?: false,
					ageMax = ageMax,
					ageMin = ageMin,
					blocking = blocking ?: false,
					modelId = modelId
			)

	/**
	 * A missing translation gives a document with a null translation.
	 */
	fun Document.toDomainDocument(): ReportDocument =
			ReportDocument(
					id = id,
					filename = filename,
					mimeType = mimeType,
					translation = translations?.toDomainDocumentLogo()
			)

	/**
	 * Raw content bytes are turned into a Base64 string with the DEFAULT flag, which wraps the
	 * output with line breaks. Null content stays null.
	 */
	fun DocumentLanguage.toDomainDocumentLogo(): DocumentLogo =
			DocumentLogo(
					id = id,
					locale = locale,
					content = content?.let { android.util.Base64.encodeToString(it, android.util.Base64.DEFAULT) }
			)

	fun List<SupplementDto>.toDomainSupplements(): List<Supplement> =
			map { it.toDomainSupplement() }

	/**
	 * Items and deliveries default to empty lists when absent. Payment place, frequency and count
	 * stay null when absent.
	 */
	private fun SupplementDto.toDomainSupplement(): Supplement =
			Supplement(
					id = id,
					offer = offer,
					contract = contractCode,
					order = order,
					label = label,
					description = description,
					paymentPlace = paymentPlace?.toDomainSupplementPaymentPlace(),
					paymentFrequency = paymentFrequency?.toDomainSupplementPaymentFrequency(),
					count = count?.toDomainSupplementCount(),
					items = items.orEmpty(),
					deliveries = deliveries?.toDomainDeliveries().orEmpty()
			)

	private fun SupplementPaymentFrequencyDto.toDomainSupplementPaymentFrequency(): PaymentFrequency =
			when (this) {
				SupplementPaymentFrequencyDto.ONESHOT -> PaymentFrequency.ONESHOT
				SupplementPaymentFrequencyDto.MONTHLY -> PaymentFrequency.MONTHLY
			}

	/**
	 * The domain PaymentPlace is fully qualified because the short name is imported as the
	 * transfer enum.
	 */
	fun PaymentPlace.toDomainSupplementPaymentPlace(): com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.PaymentPlace =
			when (this) {
				PaymentPlace.ONLINE -> com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.PaymentPlace.ONLINE
				PaymentPlace.SHOP -> com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.PaymentPlace.SHOP
			}

	/**
	 * MANDATORY, ONE and MANY map one to one to the domain count.
	 */
	fun SupplementCount.toDomainSupplementCount(): Supplement.Count =
			when (this) {
				SupplementCount.MANDATORY -> Supplement.Count.MANDATORY
				SupplementCount.ONE -> Supplement.Count.ONE
				SupplementCount.MANY -> Supplement.Count.MANY
			}

	private fun List<DeliveryDto>.toDomainDeliveries(): List<Delivery> =
			map { it.toDomainDelivery() }

	/**
	 * The price is converted from cents with no null default. The fourth Delivery parameter is set
	 * to null here for every delivery, and a missing type stays null.
	 */
	fun DeliveryDto.toDomainDelivery(): Delivery =
			Delivery(
					type = type?.toDomainDeliveryType(),
					order = order,
					price = price / 100.0,
					null
			)

	/**
	 * A null isValid becomes false. The type falls back to VLS, and the amendment level stays
	 * nullable through the helpers below.
	 */
	fun CGAUDto.toDomainCGAU(): CGAU =
			CGAU(
					version = version,
					type = type.toDomainCGAUType(),
					amendmentLevel = amendmentLevel.toDomainCGAUAmendmentLevel(),
					validityStart = validityStart,
					validityEnd = validityEnd,
					isValid = isValid == true,
					documentId = documentId
			)

	// Unknown or missing types fall back to VLS
	fun CGAUDto.Type?.toDomainCGAUType(): CGAU.Type =
			when (this) {
				CGAUDto.Type.VLD -> CGAU.Type.VLD
				CGAUDto.Type.PARKING -> CGAU.Type.PARKING
				else -> CGAU.Type.VLS
			}

	/**
	 * Unlike the type mapping above, a null or unmatched level yields null instead of a default.
	 */
	fun CGAUAmendmentLevelDto?.toDomainCGAUAmendmentLevel(): CGAUAmendmentLevel? =
			when (this) {
				CGAUAmendmentLevelDto.MINOR -> CGAUAmendmentLevel.MINOR
				CGAUAmendmentLevelDto.SUBSTANTIAL -> CGAUAmendmentLevel.SUBSTANTIAL
				CGAUAmendmentLevelDto.MAJOR -> CGAUAmendmentLevel.MAJOR
				else -> null
			}

	private fun List<PlatformDto>.toDomainPlatforms(): List<Platform> =
			map { toDomainPlatform(it) }

	/**
	 * basePrice arrives in cents and becomes currency units: 1500 gives 15.0.
	 */
	fun List<Item>.toDomainItems(): List<Item2> =
			map { dto ->
				Item2(
						id = dto.id,
						label = dto.label,
						description = dto.description,
						basePrice = dto.basePrice / 100.0,
						validityStart = dto.validityStart,
						validityEnd = dto.validityEnd,
						externalLink = dto.externalLink,
						tags = dto.tags
				)
			}

	fun DeliveryType.toDomainDeliveryType(): Delivery.Type =
			when (this) {
				DeliveryType.HOME -> Delivery.Type.HOME
				DeliveryType.SHOP -> Delivery.Type.SHOP
			}

	// endregion REMOTE → DOMAIN
}
