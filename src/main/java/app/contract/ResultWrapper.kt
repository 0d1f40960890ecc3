package app.contract

/** A result known at launch time, so it is delivered without starting an activity. */
class ResultWrapper(val value: Any?)
