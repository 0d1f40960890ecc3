package screens

/** A screen shown as a sheet; its update goes to onUpdate. */
open class SheetScreen(private val onUpdate: (SheetScreen) -> Unit) {
    @JvmField var updateDispatched = false
    var sheetClosesOnTouchOutside = true
    var fragment: Any? = null

    fun dispatchUpdate(screen: SheetScreen) = onUpdate(screen)
}
