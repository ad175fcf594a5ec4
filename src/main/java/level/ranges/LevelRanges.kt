package level.ranges

/**
 * A level list is empty for no level, one element for a single level, or two elements for a range
 * [low, high].
 */
class LevelRanges {

    companion object LevelRangesCompanion {

        /** To copy a level list to not use the same list instance,
         * List<Float>.toList() is used.
         * @return a immutable list
         * */
        fun copyLevel(level: List<Float>): List<Float> {
            return level.toList()
        }

        /**Checks if a level is in a range
         * it means: Does a level range contain targeted?
         * @return result whether container contains targeted or not
         * */
        fun contains(container: List<Float>, targeted: List<Float>): Boolean {
            // This runs first, so an empty list contains an empty list, and equal singles or
            // ranges contain each other.
            if (isEqualLevel(container, targeted))
                return true

            if (isRange(container)) {
                if (isRange(targeted)) {
                    // Bounds are inclusive: [1,5] contains [1,3] and [2,5], but not [0,3].
                    return container[0] <= targeted[0] && container[1] >= targeted[1]
                }

                if (isEmptyLevel(targeted))
                    return false

                // A single level counts if it lies within the bounds: [1,5] contains [5].
                return container[0] <= targeted[0] && container[1] >= targeted[0]
            }

            // Past the equality check, an empty list never contains anything, and a non-empty one
            // never contains an empty one.
            if (isEmptyLevel(container) || isEmptyLevel(targeted))
                return false

            // different single levels never contain each other
            if (isSingle(targeted))
                return false

            return container[0] <= targeted[0] && container[0] >= targeted[1]
        }

        /** Checks if two level list are equal.
         * this checks else if the lists have same ranges or single elements
         * @return the result if two level lists are equal
         * */
        fun isEqualLevel(l1: List<Float>, l2: List<Float>): Boolean {
            if (l1 == l2)
                return true

            // empty
            if (isEmptyLevel(l1) && isEmptyLevel(l2))
                return true

            // single to single
            if (isSingle(l1) && isSingle(l2) && l1[0] == l2[0])
                return true

            // range to range
            if (isRange(l1) && isRange(l2) && l1[0] == l2[0] && l1[1] == l2[1])
                return true

            return false
        }

        /**
         * Intersects two level lists
         * @return a new level list with the region levels are intersecting
         * */
        fun intersect(l1: List<Float>, l2: List<Float>): List<Float> {

            if (isEmptyLevel(l1) || isEmptyLevel(l2))
                return emptyList()

            if (isEqualLevel(l1, l2))
                return copyLevel(l1)

            if (isSingle(l1) && isSingle(l2))
                return if (l1[0] != l2[0]) emptyList() else copyLevel(l1)


            if (isRange(l1) && isSingle(l2))
                return if (contains(l1, l2)) copyLevel(l2) else emptyList()

            if (isSingle(l1) && isRange(l2))
                return if (contains(l2, l1)) copyLevel(l1) else emptyList()

            // Both are ranges here: [1,5] and [3,8] give s=3, s2=5, so the result is [3,5]. [1,3]
            // and [3,8] collapse to the single [3]. [1,2] and [4,5] give empty.
            val s = maxOf(l1[0], l2[0])
            val s2 = minOf(l1[1], l2[1])

            if (s2 < s){
                return emptyList()
            }
            else if(s == s2){
                return listOf(s)
            }
            return listOf(s,s2)
        }

        /**
         * Checks if two level intersect.
         * @return the result if to level lists intersect
         * */
        fun intersects(l1: List<Float>, l2: List<Float>): Boolean {
            // Two empty lists count as intersecting even though their intersection is empty.
            if (isEmptyLevel(l1) && isEmptyLevel(l2))
                return true
            return intersect(l1, l2).isNotEmpty()
        }


        /** Checks if the level list has no range and single values.
         * @return the result if the list has no levels.
         * */
        fun isEmptyLevel(level: List<Float>): Boolean {
            return level.isEmpty()
        }


        /**
         * Checks if the level list is a range of levels (e.g. 2 elements)
         * @return the result if its a level range list
         * */
        fun isRange(level: List<Float>): Boolean {
            return level.size == 2
        }

        /**
         * Checks if the level list is a single level (e.g. one element)
         * @return the result if its a one level element
         * */
        fun isSingle(level: List<Float>): Boolean {
            return level.size == 1
        }

        /**
         * Returns a union of level list. means all altitudes of these lists are included.
         * @return union level list. empty list if both lists are empty
         * */
        fun union(l1: List<Float>, l2: List<Float>): List<Float> {

            if (isEmptyLevel(l1) && isEmptyLevel(l2)) {
                return emptyList<Float>()
            }

            // empty
            if (isEmptyLevel(l1))
                // The other list's own instance is returned, not a copy.
                return l2
            if (isEmptyLevel(l2))
                return l1

            // single to single
            val max: Float
            val min: Float
            // The result spans any gap between the two lists: [1,2] and [5,6] give [1,6].
            when {
                isSingle(l1) && isSingle(l2) -> {
                    min = minOf(l1[0],l2[0])
                    max = maxOf(l1[0],l2[0])
                }
                isSingle(l1) && isRange(l2) -> {
                    min = minOf(l1[0],l2[0])
                    max = maxOf(l1[0],l2[1])
                }
                isRange(l1) && isSingle(l2) -> {
                    min = minOf(l1[0],l2[0])
                    max = maxOf(l1[1],l2[0])
                }
                isRange(l1) && isRange(l2)-> {
                    min = minOf(l1[0],l2[0])
                    max = maxOf(l1[1],l2[1])
                }
                else -> {
                    // Reached for any list with more than two elements.
                    throw Exception("this should never happen")
                }
            }

            // Equal bounds collapse to a single level: [3] and [3] give [3].
            if(min == max) return listOf(min)
            return listOf(min,max)
        }
    }

}
