/*
 * copyOf copies into a fresh ArrayList, so later changes to the source list don't show through.
 */
package app.collect

/** A list that does not change once made. */
class ItemList private constructor(items: List<Any?>) : List<Any?> by items {
    companion object {
        @JvmStatic
        fun copyOf(items: Collection<*>) = ItemList(ArrayList(items))
    }
}
