/*
 * Builds one merged state stream for a work spec: the registry's controllers that match the spec
 * are each tracked, their values combined by taking the first non-default one, repeats dropped,
 * and results sent to the listener.
 */
package app.merge

import app.collect.SpecCollector
import app.registry.ControllerRegistry
import app.spec.WorkSpec
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/** Coroutine body: combine the states of the controllers matching [spec] and pass each change to [listener]. */
internal suspend fun ControllerRegistry.mergedSpecFlow(spec: WorkSpec, listener: ItemListener) {
    val controllers = this.getControllers().filter { it.matchesWorkSpec(spec) }
    val perController =
        controllers.map { controller ->
            controller.track()
        }
    // Combine emits only after every tracked flow has emitted once, then re-selects whenever any
    // single flow changes.
    combine(perController) { values -> selectFirstNonNull(values) }
        .distinctUntilChanged()
        .collect(SpecCollector(callback = listener, spec = spec))
}
