package app.handles

/** Something that holds a resource for a time. */
interface ResourceHandle
