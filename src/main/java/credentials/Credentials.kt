/*
 * Exposes an API key and secret pair for implementations to supply.
 */
package credentials

interface Credentials {
	val apiKey: String
	val apiSecret: String
}
