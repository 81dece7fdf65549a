/*
 * ContentRepository backed by the application's ContentResolver, which ImageModule passes in.
 */
package content

import android.content.ContentResolver

class ContentResolverRepository(val contentResolver: ContentResolver) : ContentRepository
