/*
 * Holds one page of results of type T, plus its paging position and sort metadata.
 */
package app.model2

data class Page<T>(
    val totalPages: Int,
    val totalElements: Int,
    val sort: List<Sort>,
    val last: Boolean,
    val numberOfElements: Int,
    val first: Boolean,
    val size: Int,
    val number: Int,
    val content: List<T>
)
