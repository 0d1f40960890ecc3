/*
 * build copies the current items, so adding more later leaves already built lists unchanged.
 */
package app.collect

/** Gathers items for a list that is built once they are all in. */
class PagerState : ArrayList<Any?>() {
    fun build() = ItemList.copyOf(this)
}
