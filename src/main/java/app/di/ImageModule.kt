/*
 * Provides image transformation, backed by BlurTransformation on a Context, and content access,
 * backed by a repository wrapping the ContentResolver.
 */
package app.di

import android.content.ContentResolver
import android.content.Context
import app.image.BlurTransformation
import content.ContentRepository
import content.ContentResolverRepository
import imaging.ImageTransformation

open class ImageModule {

  open fun provideImageLoader(context: Context): ImageTransformation = BlurTransformation(context)

  open fun provideContentRepository(contentResolver: ContentResolver): ContentRepository = ContentResolverRepository(contentResolver)
}
