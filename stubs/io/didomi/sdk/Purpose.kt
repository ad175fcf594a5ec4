// Stand-in for the Didomi consent SDK (not served by the registry): a purpose data is used for; its name is a translation key.
package io.didomi.sdk

class Purpose(val id: String, val translationKeyForName: String)
