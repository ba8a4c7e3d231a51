/*
 * Gives each lifecycle owner one lazily created coroutine scope, cached in the lifecycle's shared
 * reference and reused on every later access.
 */
package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
  get() {
    while (true) {
      val existing = lifecycle.mInternalScopeRef.get() as LifecycleCoroutineScopeImpl?
      if (existing != null) {
        return existing
      }
      val newScope =
        LifecycleCoroutineScopeImpl(
          lifecycle,
          SupervisorJob() + Dispatchers.Main.immediate
        )
      // If another thread stored a scope first, the set fails and the loop returns that thread's
      // scope instead.
      if (lifecycle.mInternalScopeRef.compareAndSet(null, newScope)) {
        newScope.register()
        return newScope
      }
    }
  }
