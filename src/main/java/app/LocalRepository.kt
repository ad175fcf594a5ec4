/*
 * Fills Repository from the partner string resources, all read in the constructor, so each value
 * stays fixed for the life of the instance.
 */
package app

import android.content.Context
import app.config.Repository

/**
 * The partner API settings, read once from the string resources.
 */
class LocalRepository(context: Context) : Repository {
    /**
     * Held privately because Repository asks for the legacy URL through the legacyUrl() function,
     * not a property.
     */
    private val legacyUrl = context.getString(AppStrings.partnerLegacyUrl)

    override val url: String = context.getString(AppStrings.partnerUrl)
    override val apiKey: String = context.getString(AppStrings.partnerApiKey)
    override val apiToken: String = context.getString(AppStrings.partnerApiToken)
    override val apiVersion: String = context.getString(AppStrings.partnerApiVersion)
    override val maasId: String = context.getString(AppStrings.partnerMaasId)
    override val username: String = context.getString(AppStrings.partnerUsername)
    override val password: String = context.getString(AppStrings.partnerPassword)

    override fun legacyUrl(): String = legacyUrl
}
