package app.database

import org.slf4j.Logger

/** The [Logger] for the runtime class of the receiver. */
val Any.logger: Logger
    get() = getClassOf(this)

/** The [Logger] for the runtime class of the receiver. */
fun Any.logger(): Logger = getClassOf(this)
