/*
 * Hands out reusable objects and keeps them in a bounded SizedPool. Each public factory method
 * wraps a SizedPool in a ResettingPool, which pairs it with a Factory and a Resetter. On acquire,
 * the ResettingPool takes an object from the inner pool, or builds a new one when the pool returns
 * null. On release, it resets the object first and then returns it to the pool. Objects that
 * implement Poolable also have their recycled flag set to true on release and to false on acquire.
 */
package pools;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import objectpool.Pool;
import objectpool.SizedPool;

public abstract class FactoryPools {
   /**
    * A single shared resetter that leaves instances unchanged. Plain pools from createSizedPool
    * use it, so released objects go back into the pool with their state untouched.
    */
   private static final FactoryPools.Resetter<Object> NO_OP_RESETTER = new FactoryPools.Resetter<Object>() {
      @Override
      public void reset(Object instance) {
      }
   };

   private static Pool createPool(Pool pool, FactoryPools.Factory factory) {
      return createPoolWithResetter(pool, factory, getNoOpResetter());
   }

   private static Pool createPoolWithResetter(Pool pool, FactoryPools.Factory factory, FactoryPools.Resetter resetter) {
      return new FactoryPools.ResettingPool(pool, factory, resetter);
   }

   private static FactoryPools.Resetter getNoOpResetter() {
      return NO_OP_RESETTER;
   }

   public static Pool createSizedPool(int maxPoolSize, FactoryPools.Factory factory) {
      return createPool(new SizedPool(maxPoolSize), factory);
   }

   public static Pool createDefaultPool() {
      return createListPool(20);
   }

   public static <T> Pool createListPool(int maxPoolSize) {
      // Pooled lists are emptied by clear() when they are released. A list handed out again
      // therefore always starts empty, whether it is reused or newly built.
      return createPoolWithResetter(new SizedPool(maxPoolSize), new FactoryPools.Factory<List<T>>() {
         public List<T> create() {
            return new ArrayList<>();
         }
      }, new FactoryPools.Resetter<List<T>>() {
         public void reset(List<T> object) {
            object.clear();
         }
      });
   }

   private static final class ResettingPool<T> implements Pool {
      private final Factory<T> factory;
      private final Pool pool;
      private final FactoryPools.Resetter<T> resetter;

      ResettingPool(Pool pool, FactoryPools.Factory<T> factory, FactoryPools.Resetter<T> resetter) {
         this.pool = pool;
         this.factory = factory;
         this.resetter = resetter;
      }

      @Override
      public boolean release(Object instance) {
         // The object is marked recycled before it is reset and put back. The flag changes even if
         // the inner pool's release returns false.
         if (instance instanceof FactoryPools.Poolable) {
            ((FactoryPools.Poolable) instance).getPoolState().setRecycled(true);
         }

         // The reset always runs, whatever the inner pool's release then returns. The inner pool's
         // result is passed straight back to the caller.
         this.resetter.reset((T) instance);
         return this.pool.release(instance);
      }

      @Override
      public T acquire() {
         T result = (T) this.pool.acquire();
         // A null result from the inner pool means it had nothing stored, so the factory builds a
         // new object. The creation is logged only when verbose logging is enabled for the
         // "FactoryPools" tag.
         if (result == null) {
            result = (T) this.factory.create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
               Log.v("FactoryPools", "Created new " + result.getClass());
            }
         }

         // The recycled flag is cleared on every Poolable handed out, both reused and newly built
         // ones.
         if (result instanceof FactoryPools.Poolable) {
            ((FactoryPools.Poolable) result).getPoolState().setRecycled(false);
         }

         return result;
      }
   }

   public interface Factory<T> {
      T create();
   }

   public interface Poolable {
      PoolState getPoolState();
   }

   public interface Resetter<T> {
      void reset(T instance);
   }
}
