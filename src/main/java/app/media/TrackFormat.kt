package app.media

/** The format of a media track. */
class TrackFormat
