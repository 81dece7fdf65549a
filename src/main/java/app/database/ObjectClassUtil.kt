package app.database

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** Looks up the [Logger] for the runtime class of [o]. */
fun getClassOf(o: Any): Logger = LoggerFactory.getLogger(o::class.java)
