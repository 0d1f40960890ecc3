package sessions

/** What a session starts from: its id and when it began. */
data class SessionInput(val sessionId: String, val startedAtMillis: Long)
