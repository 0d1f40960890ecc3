package app.render

import android.os.Handler

/** A renderer whose events go out through [eventDispatcher]. */
class MediaRenderer(val eventDispatcher: RendererEvents)

/** Posts a renderer's events on [handler]; without one they are dropped. */
class RendererEvents(val handler: Handler?)
