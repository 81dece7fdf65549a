/*
 * Wraps a Context in a private field and exposes nothing else.
 */
package image.loaders

import android.content.Context

class ResourceContextHolder(private val context: Context)
