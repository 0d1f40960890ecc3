package app.tasks3

/** How a decoder takes on a new input format. */
class FormatDetails
