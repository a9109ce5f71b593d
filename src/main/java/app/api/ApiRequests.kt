/*
 * Request builders and the reply reader CloudSyncClient hands to executeRequest (and uses for its
 * token-less login and refresh calls).
 */
package app.api

import app.keepalive.VoiceMessages
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** POSTs [body] as JSON to baseUrl + [path], authorized with the bearer token it is given. */
class EndpointRequestBuilder(
    private val client: CloudSyncClient,
    private val body: JSONObject,
    private val path: String,
) : (String) -> Request {
    override fun invoke(token: String): Request = Request.Builder()
        .url(client.baseUrl + path)
        .header("Authorization", "Bearer $token")
        .post(body.toString().toRequestBody(client.jsonMediaType))
        .build()
}

/**
 * Reads the {"code": 1, "data": ...} reply: code 1 hands data (or {}) to [onData]. A blank body
 * reads as {} and so as a failure; a failure's code is error_code, else [fallbackCode], else
 * HTTP_<status>, and its message the localized text for that code or the server's msg.
 */
class ResponseParser<T>(
    private val client: CloudSyncClient,
    private val fatal: Boolean = false,
    private val fallbackCode: String = "",
    private val onData: (JSONObject) -> T,
) : (Int, ByteArray) -> ApiResult<T> {
    override fun invoke(status: Int, bytes: ByteArray): ApiResult<T> {
        val json = JSONObject(String(bytes, Charsets.UTF_8).ifBlank { "{}" })
        if (json.optInt("code", 0) == 1) return ApiResult.Success(onData(json.optJSONObject("data") ?: JSONObject()))
        val code = json.optString("error_code")
        val message = VoiceMessages.errorMessage(code, json.optString("msg"), client.prefs.locale)
        return ApiResult.Error(fatal, code.ifBlank { fallbackCode.ifBlank { "HTTP_$status" } }, message)
    }
}
