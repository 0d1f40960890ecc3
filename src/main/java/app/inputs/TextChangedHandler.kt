package app.inputs

import kotlin.jvm.functions.Function1

/** Takes each new text of an input. */
interface TextChangedHandler : Function1<String, Unit>
