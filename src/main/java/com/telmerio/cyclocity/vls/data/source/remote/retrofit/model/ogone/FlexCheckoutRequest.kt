/*
 * Builds the parameter set for a hosted card-entry checkout. Each setter stores one dotted key in
 * the inherited builder map, and build signs that map and wraps it in a request. Setters can be
 * called in any order, but build must come last, because the signature covers only keys present
 * when it runs.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

import java.util.UUID

class FlexCheckoutRequest private constructor(
		maps: Map<String, String>
) : AbstractOgoneRequest(maps) {

	class Builder : AbstractOgoneRequest.AbstractBuilder() {
		companion object {
			const val CARD_BRAND: String = "CARD.BRAND"
			const val CARD_PAYMENTMETHOD: String = "CARD.PAYMENTMETHOD"
			const val LAYOUT_LANGUAGE: String = "LAYOUT.LANGUAGE"
			const val ACCOUNT_PSPID: String = "ACCOUNT.PSPID"
			const val ALIAS_ALIASID: String = "ALIAS.ALIASID"
			const val ALIAS_STOREPERMANENTLY: String = "ALIAS.STOREPERMANENTLY"
			const val SHASIGNATURE_SHASIGN: String = "SHASIGNATURE.SHASIGN"
			const val PARAMETERS_ACCEPTURL: String = "PARAMETERS.ACCEPTURL"
			const val PARAMETERS_EXCEPTIONURL: String = "PARAMETERS.EXCEPTIONURL"
		}

		fun acceptUrl(url: String): Builder {
			return put(PARAMETERS_ACCEPTURL, url)
		}

		fun aliasId(uuid: UUID): Builder {
			return put(ALIAS_ALIASID, uuid.toString())
		}

		/**
		 * A null brand leaves any brand set earlier untouched rather than removing it.
		 */
		fun cardBrand(brand: CardBrand?): Builder {
			return if (brand != null) {
				put(CARD_BRAND, brand.value)
			} else {
				this
			}
		}

		fun cardPayMethod(payMethod: PaymentMethod): Builder {
			// Stores the enum constant's name.
			return put(CARD_PAYMENTMETHOD, payMethod.name)
		}

		fun exceptionUrl(url: String): Builder {
			return put(PARAMETERS_EXCEPTIONURL, url)
		}

		fun language(language: String): Builder {
			return put(LAYOUT_LANGUAGE, language)
		}


		fun pspId(pspId: String): Builder {
			return put(ACCOUNT_PSPID, pspId)
		}

		fun storePermanently(store: Boolean): Builder {
			// The flag is sent as Y or N.
			return put(ALIAS_STOREPERMANENTLY, if (store) "Y" else "N")
		}

		override fun build(passphrase: String): FlexCheckoutRequest {
			// The signature key is added after hashing, so it is not part of its own digest.
			sign<Builder>(SHASIGNATURE_SHASIGN, passphrase)

			return FlexCheckoutRequest(maps)
		}
	}
}
