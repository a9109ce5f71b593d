/*
 * Outcome of one cloud call: Success with its data, or Error with a code and a message the screens
 * show. fatal marks an error that retrying cannot fix (refused login, ended session).
 */
package app.api

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(val fatal: Boolean, val code: String, val message: String) : ApiResult<Nothing>()
}
