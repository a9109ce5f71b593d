/*
 * Bridges a controller's tracker into a coroutine producer. Each call wraps the scope in a
 * ConstraintChangeNotifier, registers it under the tracker's lock, pushes the current state to it,
 * and unregisters it when the producer closes. Holding the lock keeps the first-listener check,
 * the initial read and startTracking together against other registrations.
 */
package app.constraints

import app.constraints.trackers.TAG
import app.logging.Logger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Registers a change notifier with the controller's tracker for the given producer scope
 * and keeps it registered until the scope is closed.
 */
class SessionSubscriber(private val store: ConstraintController) {

    suspend fun invoke(scope: ProducerScope<Any?>) {
        val notifier = ConstraintChangeNotifier(store, scope)
        val tracker = store.tracker
        // register listener and receive initial signal
        synchronized(tracker.lock) {
            if (tracker.listeners.add(notifier)) {
                // first listener: read the initial state and start tracking
                if (tracker.listeners.size == 1) {
                    // The state is read before tracking starts, so the first notification below
                    // already has a value.
                    tracker.currentState = tracker.readSystemState()
                    Logger.get().debug(TAG, "${tracker.javaClass.simpleName}: initial state = ${tracker.currentState}")
                    tracker.startTracking()
                }
                // Every newly added notifier gets the state at once, not only the first one.
                notifier.onConstraintChanged(tracker.currentState)
            }
        }
        // stay registered until the scope closes
        scope.awaitClose { store.tracker.removeListener(notifier) }
    }
}
