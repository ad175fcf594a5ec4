package validation

class PlateValidator {
	companion object {
		private val checkLetters = arrayOf('T', 'R', 'W', 'A', 'G', 'M', 'Y', 'F', 'P', 'D', 'X', 'B', 'N', 'J', 'Z', 'S', 'Q', 'V', 'H', 'L', 'C', 'K', 'E')

		private val letterDigits = mapOf('X' to '0', 'Y' to '1', 'Z' to '2')
	}

	/**
	 * Validates a number of nine characters:
	 * 1. If the first character is a letter, it must be X, Y or Z and is replaced by 0, 1 or 2
	 * 2. The first eight characters are read as a number
	 * 3. The remainder of that number divided by 23 is looked up in TRWAGMYFPDXBNJZSQVHLCKE
	 * 4. The letter found must be the last character
	 */
	fun isValid(value: String): Boolean {

		val nieNrLength = 9

		val plate = StringBuilder(value)

		//Incorrect plate length (NIE nr (9 characters) )
		if (plate.length != nieNrLength) {
			return false
		}

		val firstChar = plate[0]

		//Plate's first char is a letter: replace it by its digit
		if (firstChar.isLetter()) {
			// Any other letter, including lowercase x, y or z, rejects the value.
			plate.setCharAt(0, letterDigits[firstChar] ?: return false)
		}

		// A leading sign passes parsing; negative numbers are then rejected here.
		val dni = plate.substring(0, 8).toIntOrNull()?.takeIf { it >= 0 } ?: return false

		// Example: 12345678 % 23 = 14, which selects 'Z'; remainders 0 to 22 cover all 23 letters.
		val checkLetter = checkLetters[dni % 23]

		// Comparison is case-sensitive, so a lowercase check letter fails.
		return plate.get(8) == checkLetter
	}

}
