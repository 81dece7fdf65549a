/*
 * Provides executors, coroutine dispatchers and an application-wide coroutine scope.
 */
package app.di

import android.os.AsyncTask
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class ExecutorModule {

  open fun provideThreadPoolExecutor() = AsyncTask.THREAD_POOL_EXECUTOR as Executor

  /**
   * Each call creates a new single-thread executor, so callers share one only if this provider is
   * called once.
   */
  open fun provideSingleThreadExecutor() = Executors.newSingleThreadExecutor() as ExecutorService

  open fun provideNoOpExecutor(): Executor? = null

  open fun provideDefaultDispatcher() = Dispatchers.Default as CoroutineDispatcher

  open fun provideMainDispatcher() = Dispatchers.Main as CoroutineDispatcher

  /**
   * The SupervisorJob keeps one failed child coroutine from cancelling the scope or its other
   * children.
   */
  open fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
