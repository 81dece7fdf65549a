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

  open fun provideThreadPoolExecutor(): Executor = AsyncTask.THREAD_POOL_EXECUTOR

  /**
   * Each call creates a new single-thread executor, so callers share one only if this provider is
   * called once.
   */
  open fun provideSingleThreadExecutor(): ExecutorService = Executors.newSingleThreadExecutor()

  open fun provideNoOpExecutor(): Executor? = null

  open fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

  open fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

  /**
   * The SupervisorJob keeps one failed child coroutine from cancelling the scope or its other
   * children.
   */
  open fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
