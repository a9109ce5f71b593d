/*
 * Runs one token-authenticated HTTP request and retries it once after a 401. The mapper builds the
 * request from the stored access token, the chosen client runs it, and handler turns the status
 * and body into an ApiResult. Between the two attempts, syncLocked refreshes the session.
 */
package app.api

import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/**
 * Runs one authenticated request. On a 401 it refreshes the session and, if that
 * succeeds, retries once with the new token. Any failure becomes a NETWORK_ERROR result.
 */
class AuthenticatedCall<T>(
    private val api: CloudSyncClient,
    private val useQuickClient: Boolean,
    private val mapper: (String) -> Request,
    private val handler: (Int, ByteArray) -> ApiResult<T>
) {
    suspend fun invoke(scope: CoroutineScope): ApiResult<T> {
        val token = api.prefs.getAccessToken()
        if (token.isBlank()) return ApiResult.Error(true, "SESSION_REVOKED", "Not logged in")

        val client = if (useQuickClient) api.quickHttpClient else api.httpClient
        return try {
            client.newCall(mapper.invoke(token)).execute().use { resp ->
                val bytes = resp.body?.bytes() ?: ByteArray(0)

                // A refresh result that is neither Success nor Error passes the original
                // 401 status and body to handler.
                if (resp.code == 401) {
                    // refresh the session before deciding how to continue
                    val res = api.syncLocked()
                    if (res is ApiResult.Success) {
                        // retry once after refresh
                        val retryToken = api.prefs.getAccessToken()
                        client.newCall(mapper.invoke(retryToken)).execute().use { retryResp ->
                            val retryBytes = retryResp.body?.bytes() ?: ByteArray(0)
                            // The retry's status goes to handler as it is, so a second 401 does
                            // not trigger another refresh.
                            handler.invoke(retryResp.code, retryBytes)
                        }
                    } else if (res is ApiResult.Error) {
                        res
                    } else handler.invoke(resp.code, bytes)
                } else handler.invoke(resp.code, bytes)
            }
        } catch (e: Throwable) {
            // Catching Throwable also turns exceptions from mapper, handler or syncLocked into
            // this result.
            ApiResult.Error(false, "NETWORK_ERROR", e.message ?: "Network error")
        }
    }
}
