/*
 * Holds a finished map of request parameters and renders it as a form that posts itself on load.
 * Builders collect parameters in a mutable map through put, and sign hashes whatever is present at
 * that moment, so it has to run after every other field is set.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

import java.util.Locale
import java.util.TreeSet

abstract class AbstractOgoneRequest(val maps: Map<String, String>) {

	override fun equals(other: Any?): Boolean {
		// Equal when identical or when the parameter maps match, which agrees with hashCode using
		// only maps.
		return super.equals(other) || other is AbstractOgoneRequest && maps == other.maps
	}

	override fun hashCode(): Int {
		return maps.hashCode()
	}

	fun html(url: String): String = buildString {
		append("<html><head></head>")
		append("<body onload='paymentForm.submit()'>")
		append("<form id='paymentForm' action='$url' method='post'>")
		maps.forEach {
			append("<input name='${it.key}' type='hidden' value='${it.value}'/>")
		}
		append("</form>")
		append("</body></html>")
	}

	abstract class AbstractBuilder constructor(
			protected val maps: HashMap<String, String> = hashMapOf()) {

		protected fun <T : AbstractBuilder> put(key: String, value: String): T {
			this.maps[key] = value
			// The unchecked cast lets subclass setters return their own builder type for chaining.
			return (this as T)
		}

		protected fun <T : AbstractBuilder> sign(key: String, passphrase: String): T {
			val toSign = buildString {
				// Keys are sorted ignoring case, and each adds KEY=value followed by the
				// passphrase. For example, {b:1, A:2} with passphrase p gives A=2pB=1p, whose
				// SHA-1 is stored in hex under key.
				TreeSet<String>(Comparator<String> { first, second ->
					first.compareTo(second, true)
				}).apply { addAll(maps.keys) }
						.forEach {
							append(it.uppercase(Locale.getDefault()))
							append('=')
							append(maps[it])
							append(passphrase)
						}
			}

			return put(key, String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.sha1(toSign))))
		}

		abstract fun build(passphrase: String): AbstractOgoneRequest
	}
}
