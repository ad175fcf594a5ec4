/*
 * Returns a list without the element at index i, or a full copy when i is out of range.
 */
package ui.extensions

internal fun <T> Collection<T>.minusIndex(i: Int): List<T> {
  if (i in indices) {
    return this.filterIndexed { index, _ -> index != i }
  }
  return this.toList()
}
