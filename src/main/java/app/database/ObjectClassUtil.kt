package app.database

import uh.c_2
import uh.d_2

/** Looks up the [c_2] for the runtime class of [o]. */
fun getClassOf(o: Any): c_2 = d_2.j(o::class.java)
