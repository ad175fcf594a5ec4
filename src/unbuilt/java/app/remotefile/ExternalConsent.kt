/*
 * Turns a ConsentToken into a consent JSON string holding its vendor, purpose and feature sets,
 * its created and updated dates, the user id and the organization id. The JSON is then delivered
 * in one of two ways: as a URL-encoded external consent parameter, or inside a JavaScript snippet
 * queued on window.didomiOnReady. Both builders call buildConsentJson, which runs every set
 * through toVendorJsonArray and serializes the result with Gson. The object keeps no state, so its
 * methods can be called in any order.
 */
package app.remotefile

import com.google.gson.Gson
import com.google.gson.JsonArray
import io.didomi.sdk.ConsentToken
import io.didomi.sdk.ConsentTokenUtils
import io.didomi.sdk.DidomiDateFormats
import io.didomi.sdk.Log
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.DateFormat

object ExternalConsent {

    /**
     * Transform a [ConsentToken] to be used as an external consent value.
     */
    @JvmStatic
    fun buildExternalConsentParam(
        consentToken: ConsentToken,
        userId: String?,
        organizationId: String?,
    ): String {
        var consent = buildConsentJson(consentToken, userId, organizationId)
        // If UTF-8 encoding is rejected, the raw JSON is appended without encoding, so the caller
        // still gets a parameter.
        consent = try {
            "didomiConfig.user.externalConsent.value=" + URLEncoder.encode(consent, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            Log.e("Unable to URL-encode consent", e)
            "didomiConfig.user.externalConsent.value=$consent"
        }

        return consent
    }

    /**
     * Create a onReady callback script that adds a fetched [ConsentToken] to Didomi and hides the notice.
     */
    @JvmStatic
    fun buildOnReadyScript(
        consentToken: ConsentToken,
        userId: String?,
        organizationId: String?,
        extraJavascriptInjection: String?,
    ): String {
        val sb = StringBuilder()

        // Reusing an existing didomiOnReady array keeps callbacks that were queued before this
        // script runs.
        sb.append("window.didomiOnReady = window.didomiOnReady || [];")
        sb.append("window.didomiOnReady.push(function (Didomi) {")
        // The notice is hidden before the status is applied, and both happen only once Didomi
        // calls the pushed function.
        sb.append("Didomi.notice.hide();")
        sb.append("Didomi.setUserStatus(")
        sb.append(buildConsentJson(consentToken, userId, organizationId))
        sb.append(");")
        // The extra script goes inside the callback, so it runs after setUserStatus with Didomi in
        // scope; null or blank input adds nothing.
        if (!extraJavascriptInjection.isNullOrBlank()) {
            sb.append(extraJavascriptInjection)
        }
        sb.append("});")

        return sb.toString()
    }

    fun toVendorJsonArray(strings: Set<String>): JsonArray {
        val array = JsonArray()
        for (item in strings) {
            var added = false
            // Only strings of one to five digits become JSON numbers: "755" becomes 755 and
            // "00012" becomes 12, while "123456" or "abc" stay strings.
            if (Regex("^[0-9]{1,5}$").matches(item)) {
                try {
                    array.add(item.toInt())
                    added = true
                } catch (e: NumberFormatException) {
                    Log.e("Invalid vendor id", e)
                }
            }
            // Each item is added exactly once, either as a number or as its original string.
            if (!added) {
                array.add(item)
            }
        }
        return array
    }

    fun buildConsentJson(
        consentToken: ConsentToken,
        userId: String?,
        organizationId: String?,
    ): String {
        val dateFormat: DateFormat = DidomiDateFormats.instance.dateFormat()
        val enabledVendors: JsonArray = toVendorJsonArray(ConsentTokenUtils.getEnabledVendors(consentToken))
        val enabledPurposes: JsonArray = toVendorJsonArray(ConsentTokenUtils.getEnabledPurposes(consentToken))
        val legitimateVendors: JsonArray = toVendorJsonArray(ConsentTokenUtils.getLegitimateVendors(consentToken))
        val legitimatePurposes: JsonArray = toVendorJsonArray(ConsentTokenUtils.getLegitimatePurposes(consentToken))
        val specialPurposes: JsonArray = toVendorJsonArray(ConsentTokenUtils.getSpecialPurposes(consentToken))
        val features: JsonArray = toVendorJsonArray(ConsentTokenUtils.getFeatures(consentToken))
        val specialFeatures: JsonArray = toVendorJsonArray(ConsentTokenUtils.getSpecialFeatures(consentToken))
        val disclosedVendors: JsonArray = toVendorJsonArray(ConsentTokenUtils.getDisclosedVendors(consentToken))
        val created = dateFormat.format(consentToken.created)
        val updated = dateFormat.format(consentToken.updated)

        // The arrays, ids and dates are passed by position, so this argument order must match the
        // constructor's parameter order.
        val data = BaseActivity2(
            enabledVendors,
            enabledPurposes,
            legitimateVendors,
            legitimatePurposes,
            specialPurposes,
            features,
            specialFeatures,
            disclosedVendors,
            organizationId,
            created,
            updated,
            userId
        )

        // Any serialization failure yields an empty string instead of throwing.
        return try {
            Gson().toJson(data)
        } catch (ex: java.lang.Exception) {
            ""
        }
    }

}
