/*
 * Suspends until the deferred completes, then returns its value or rethrows its failure.
 */
package app.audio

import kotlinx.coroutines.CompletableDeferred

private suspend fun <T> CompletableDeferred<T>.awaitServiceStop(): T = this.await()
