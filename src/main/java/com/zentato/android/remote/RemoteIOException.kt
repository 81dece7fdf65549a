/*
 * Declares an IOException subtype that carries only a message.
 */
package com.zentato.android.remote

import java.io.IOException

class RemoteIOException(message: String) : IOException(message)
