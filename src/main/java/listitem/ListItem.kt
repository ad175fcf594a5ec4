/*
 * Defines a closed set of list row variants, each exposing a string id that defaults to a random
 * UUID, with negative constants naming the three variants.
 */
package listitem

import java.util.UUID

sealed class ListItem {
    private var itemId = UUID.randomUUID().toString()

    companion object {
        val typeText = -1
        val typeTitleDescription = -2
        val typeHeader = -3
    }

    /**
     * The id is a constructor property, so data-class equality includes it: two TextItems with the
     * same text are unequal unless the same id is passed to both.
     */
    data class TextItem(val text: String, private var id: String = UUID.randomUUID().toString()) : ListItem() {
        override fun getId(): String = id
    }

    data class TitleDescriptionItem(val title: String,
                                    val description: String,
                                    private var id: String = UUID.randomUUID().toString()) : ListItem() {
        override fun getId(): String = id
    }

    data class HeaderItem(private var id: String = UUID.randomUUID().toString()) : ListItem() {
        override fun getId(): String = id
    }

    open fun getId(): String = itemId
    // Add more variants when and if needed
}
