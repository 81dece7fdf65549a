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
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

open class ImageModule {

  open fun provideImageLoader(context: Context): BitmapTransformation = BlurTransformation(context)

  open fun provideContentRepository(contentResolver: ContentResolver): ContentRepository = ContentResolverRepository(contentResolver)

  open fun provideRequestManager(context: Context): RequestManager = Glide.with(context)
}
