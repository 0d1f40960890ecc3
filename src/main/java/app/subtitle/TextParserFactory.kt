package app.subtitle

/** Makes the parsers of text track samples. */
interface TextParserFactory
