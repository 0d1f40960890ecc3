package app.session

import app.source.Entry

/** The window and period that session events are reported for. */
class EntryHolder(val windowIndex: Int, val periodId: Entry?)
