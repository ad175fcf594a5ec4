/*
 * Holds due, due-to-control and credit amounts, and toString prints them under the name Balance.
 */
package balance

data class Balance2 (
  val due: Double,
  val dueToControl: Double,
  val credit: Double
) {
  override fun toString(): String = "Balance(due=$due, dueToControl=$dueToControl, credit=$credit)"
}
