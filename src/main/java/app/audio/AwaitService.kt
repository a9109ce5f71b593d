package app.audio

import kotlinx.coroutines.CompletableDeferred

/** Suspends until [this] is completed and returns its value. */
internal suspend fun <T> CompletableDeferred<T>.awaitService(): T = this.await()
