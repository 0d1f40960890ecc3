@file:JvmName("TmpI10")
package app.dispatch
class TaggedRunnable(val action: () -> Unit) : Runnable { override fun run() = action() }
