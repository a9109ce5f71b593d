/*
 * Keeps the app's session data, bound accounts, broker settings and many announcement and device
 * preferences in one SharedPreferences store, opened encrypted when possible and as a plain
 * private file otherwise. Each getter reads its key with a default; bounded or enumerated settings
 * go through the same range call or allowed-value list on read as their setter applies on write,
 * so stored data is normalized the same way as new input. Most setters then call bumpChange, which
 * advances a counter exposed through getChangeCounter; credentials, identity fields and some
 * timestamps are written without it. Lists and the broker config are stored as JSON strings and
 * parsed leniently, falling back to empty or null. toVoicePolicyConfig and settingsSnapshot gather
 * getter results into value objects, and clearSession removes only the login-bound keys.
 */
package xyz.telrator.mobile.data;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.keepalive.VoicePolicyConfig;

public final class SecurePrefs {
    public static final int $stable = 8;
    /**
     * The one store every accessor reads and writes; it is chosen once in the constructor and
     * never replaced, so a fallback store stays in use for the life of this object.
     */
    private final SharedPreferences prefs;
    /**
     * Holds the running count that bumpChange reads and replaces; it starts from MutableStateFlow(0) and is
     * written only inside this class.
     */
    private final MutableStateFlow<Integer> _changeCounter;
    /**
     * Built from the same object as _changeCounter and handed out by getChangeCounter, so outside
     * code gets it read-only while bumpChange writes through _changeCounter.
     */
    private final StateFlow<Integer> changeCounter;

    public SecurePrefs(Context context) {
        // The application context is used instead of the caller's context, so the store keeps no
        // reference to a shorter-lived component such as an activity.
        Context applicationContext = context.getApplicationContext();
        this.prefs = createEncryptedOrFallback(applicationContext);
        this._changeCounter = StateFlowKt.MutableStateFlow(0);
        this.changeCounter = FlowKt.asStateFlow(this._changeCounter);
    }

    // Increments the change counter so observers re-read the settings.
    private final void bumpChange() {
        // Reads the current count, adds one and writes it back through setValue; starting
        // from 0, the first bump yields 1 and the second 2. At Integer.MAX_VALUE the int addition
        // wraps to Integer.MIN_VALUE.
        Integer next = this._changeCounter.getValue() + 1;
        this._changeCounter.setValue(next);
    }

    /**
     * Observers watch this one value rather than individual keys; any setter that calls bumpChange
     * moves it, while setters that skip bumpChange leave it unchanged.
     */
    public final StateFlow<Integer> getChangeCounter() {
        return this.changeCounter;
    }

    // Uses encrypted preferences; falls back to plain preferences if the keystore is unavailable.
    private final SharedPreferences createEncryptedOrFallback(Context context) {
        // The catch takes any Throwable, including errors from keystore or crypto setup, so this
        // method returns a store rather than throwing from the encrypted path.
        try {
            MasterKey masterKey = new MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build();
            return EncryptedSharedPreferences.create(
                context,
                "telrator_secure_prefs",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (Throwable th) {
            // The file name is fixed, so every start that reaches this branch reopens the same
            // fallback file.
            return context.getSharedPreferences("telrator_prefs_fallback", Context.MODE_PRIVATE);
        }
    }

    public final String getAccessToken() {
        // getString returns its default only when the key is absent; the null check still
        // guarantees that callers of the string getters always receive a non-null value.
        String string = this.prefs.getString("access_token", "");
        return string == null ? "" : string;
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk asynchronously, so a following
     * getter in this process sees the new value. Token writes do not call bumpChange, so the
     * change counter stays the same.
     */
    public final void setAccessToken(String value) {
        this.prefs.edit().putString("access_token", value).apply();
    }

    public final String getRefreshToken() {
        String string = this.prefs.getString("refresh_token", "");
        return string == null ? "" : string;
    }

    public final void setRefreshToken(String value) {
        this.prefs.edit().putString("refresh_token", value).apply();
    }

    public final String getAccountUsername() {
        String string = this.prefs.getString("account_username", "");
        return string == null ? "" : string;
    }

    public final void setAccountUsername(String value) {
        this.prefs.edit().putString("account_username", value).apply();
    }

    public final int getDeviceId() {
        return this.prefs.getInt("device_id", 0);
    }

    /**
     * Device id and account username are written without bumpChange; a missing device id reads as
     * 0.
     */
    public final void setDeviceId(int value) {
        this.prefs.edit().putInt("device_id", value).apply();
    }

    public final String getSubscriptionStatus() {
        String string = this.prefs.getString("subscription_status", "");
        return string == null ? "" : string;
    }

    /**
     * Subscription status and expiry both call bumpChange after writing, so observers re-read
     * after either one is updated.
     */
    public final void setSubscriptionStatus(String value) {
        this.prefs.edit().putString("subscription_status", value).apply();
        bumpChange();
    }

    public final long getExpireTimeSec() {
        return this.prefs.getLong("expire_time_sec", 0L);
    }

    public final void setExpireTimeSec(long j) {
        this.prefs.edit().putLong("expire_time_sec", j).apply();
        bumpChange();
    }

    public final List<BoundAccount> getAccounts() {
        // A missing key yields "", which isBlank checks before any JSON parsing is attempted.
        String string = this.prefs.getString("bound_accounts_json", "");
        if (string == null) {
            string = "";
        }
        // The empty list is both the early result for an empty store and the result when parsing throws,
        // because accounts is reassigned only after the whole loop finishes; a failure partway
        // discards the accounts already parsed.
        List accounts = Collections.emptyList();
        if (StringsKt.isBlank(string)) {
            return accounts;
        }
        try {
            JSONArray jSONArray = new JSONArray(string);
            ArrayList arrayList = new ArrayList();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                // optJSONObject returns null for elements that are not objects, so those entries
                // are skipped instead of failing the whole list. Missing fields come back as 0 for
                // id and "" for the strings, following the org.json opt defaults.
                JSONObject item = jSONArray.optJSONObject(i);
                if (item != null) {
                    int id = item.optInt("id");
                    String accountName = item.optString("account_name");
                    String mercadopagoId = item.optString("mercadopago_id");
                    String mqttTopic = item.optString("mqtt_topic");
                    arrayList.add(new BoundAccount(id, accountName, mercadopagoId, mqttTopic));
                }
            }
            accounts = arrayList;
        } catch (Throwable th) {
            // Unreadable JSON yields the empty list.
        }
        return accounts;
    }

    /**
     * Writes the same four keys that getAccounts reads and replaces the whole list rather than
     * merging; an empty input list stores "[]", which reads back with no entries.
     */
    public final void saveAccounts(List<BoundAccount> accounts) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        for (BoundAccount boundAccount : accounts) {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", boundAccount.getId());
            jSONObject.put("account_name", boundAccount.getAccountName());
            jSONObject.put("mercadopago_id", boundAccount.getMercadopagoId());
            jSONObject.put("mqtt_topic", boundAccount.getMqttTopic());
            jSONArray.put(jSONObject);
        }
        // The array string overwrites the previous one wholesale, and bumpChange follows so
        // observers reload the list.
        this.prefs.edit().putString("bound_accounts_json", jSONArray.toString()).apply();
        bumpChange();
    }

    public final String getLocale() {
        // The default es-AR covers a missing key; a stored empty string, or one for which isBlank is
        // true, also returns es-AR, so callers never get an empty locale.
        String string = this.prefs.getString("locale", "es-AR");
        if (string == null) {
            string = "";
        }
        return (string.length() <= 0 || StringsKt.isBlank(string)) ? "es-AR" : string;
    }

    /**
     * Unlike the enumerated settings, no allowed-value check runs here; any stored string is
     * returned by getLocale unless it is empty or isBlank is true for it.
     */
    public final void setLocale(String value) {
        this.prefs.edit().putString("locale", value).apply();
        bumpChange();
    }

    public final boolean getLocaleUserPinned() {
        return this.prefs.getBoolean("locale_user_pinned", false);
    }

    /**
     * Written without bumpChange, unlike setLocale.
     */
    public final void setLocaleUserPinned(boolean value) {
        this.prefs.edit().putBoolean("locale_user_pinned", value).apply();
    }

    public final boolean getVoiceEnabled() {
        return this.prefs.getBoolean("voice_enabled", true);
    }

    public final void setVoiceEnabled(boolean value) {
        this.prefs.edit().putBoolean("voice_enabled", value).apply();
        bumpChange();
    }

    public final long getTempMuteUntilEpochSec() {
        // The read value and the value the setter writes both pass through coerceAtLeast with 0, and a
        // missing key starts at 0.
        return RangesKt.coerceAtLeast(this.prefs.getLong("temp_mute_until_sec", 0L), 0L);
    }

    public final void setTempMuteUntilEpochSec(long value) {
        this.prefs.edit().putLong("temp_mute_until_sec", RangesKt.coerceAtLeast(value, 0L)).apply();
        bumpChange();
    }

    public final boolean getQuietHoursEnabled() {
        return this.prefs.getBoolean("quiet_hours_enabled", false);
    }

    public final void setQuietHoursEnabled(boolean value) {
        this.prefs.edit().putBoolean("quiet_hours_enabled", value).apply();
        bumpChange();
    }

    public final int getQuietStartMinute() {
        // Minutes of the day: getter and setter both pass the value through coerceIn with 0 and 1439,
        // the latter being 23:59. The default 1350 is 22:30, since 22 × 60 + 30 = 1350.
        return RangesKt.coerceIn(this.prefs.getInt("quiet_start_minute", 1350), 0, 1439);
    }

    public final void setQuietStartMinute(int value) {
        this.prefs.edit().putInt("quiet_start_minute", RangesKt.coerceIn(value, 0, 1439)).apply();
        bumpChange();
    }

    public final int getQuietEndMinute() {
        // Uses the same bounds as the start minute; the default 480 is 08:00, since 8 × 60 = 480.
        return RangesKt.coerceIn(this.prefs.getInt("quiet_end_minute", 480), 0, 1439);
    }

    public final void setQuietEndMinute(int value) {
        this.prefs.edit().putInt("quiet_end_minute", RangesKt.coerceIn(value, 0, 1439)).apply();
        bumpChange();
    }

    public final boolean getQuietHoursAllowReversal() {
        return this.prefs.getBoolean("quiet_hours_allow_reversal", true);
    }

    public final void setQuietHoursAllowReversal(boolean value) {
        this.prefs.edit().putBoolean("quiet_hours_allow_reversal", value).apply();
        bumpChange();
    }

    public final boolean getVibrateOnPayment() {
        return this.prefs.getBoolean("vibrate_on_payment", true);
    }

    public final void setVibrateOnPayment(boolean value) {
        this.prefs.edit().putBoolean("vibrate_on_payment", value).apply();
        bumpChange();
    }

    public final boolean getAutoReconcileEnabled() {
        return this.prefs.getBoolean("auto_reconcile_enabled", true);
    }

    public final void setAutoReconcileEnabled(boolean value) {
        this.prefs.edit().putBoolean("auto_reconcile_enabled", value).apply();
        bumpChange();
    }

    public final boolean getReconcileVoiceEnabled() {
        return this.prefs.getBoolean("reconcile_voice_enabled", false);
    }

    public final void setReconcileVoiceEnabled(boolean value) {
        this.prefs.edit().putBoolean("reconcile_voice_enabled", value).apply();
        bumpChange();
    }

    public final String getReconcileVoiceMode() {
        String string = this.prefs.getString("reconcile_voice_mode", "summary_smart");
        if (string == null) {
            string = "";
        }
        // The stored string is kept only if setOf of the three listed modes contains it; an
        // unknown or empty value, for example "batch", reads as summary_smart.
        return SetsKt.setOf(new String[]{"summary_smart", "individual", "summary_only"}).contains(string) ? string : "summary_smart";
    }

    public final void setReconcileVoiceMode(String value) {
        // The setter checks against the same three values, so an unknown mode is stored as
        // summary_smart instead of being rejected.
        if (!SetsKt.setOf(new String[]{"summary_smart", "individual", "summary_only"}).contains(value)) {
            value = "summary_smart";
        }
        this.prefs.edit().putString("reconcile_voice_mode", value).apply();
        bumpChange();
    }

    public final int getReconcileMaxIndividualCount() {
        // Default 3; read and write both pass the value through coerceIn with 1 and 10.
        return RangesKt.coerceIn(this.prefs.getInt("reconcile_max_individual", 3), 1, 10);
    }

    public final void setReconcileMaxIndividualCount(int value) {
        this.prefs.edit().putInt("reconcile_max_individual", RangesKt.coerceIn(value, 1, 10)).apply();
        bumpChange();
    }

    public final int getReconcileWindowMinutes() {
        // Default 30 minutes; 5 and 120 are passed to coerceIn on both read and write.
        return RangesKt.coerceIn(this.prefs.getInt("reconcile_window_minutes", 30), 5, 120);
    }

    public final void setReconcileWindowMinutes(int value) {
        this.prefs.edit().putInt("reconcile_window_minutes", RangesKt.coerceIn(value, 5, 120)).apply();
        bumpChange();
    }

    public final boolean getDelayedPushGuardEnabled() {
        return this.prefs.getBoolean("delayed_push_guard_enabled", true);
    }

    public final void setDelayedPushGuardEnabled(boolean value) {
        this.prefs.edit().putBoolean("delayed_push_guard_enabled", value).apply();
        bumpChange();
    }

    public final int getDelayedPushThresholdMinutes() {
        // Default 10 minutes; 2 and 60 are passed to coerceIn on both read and write.
        return RangesKt.coerceIn(this.prefs.getInt("delayed_push_threshold_min", 10), 2, 60);
    }

    public final void setDelayedPushThresholdMinutes(int value) {
        this.prefs.edit().putInt("delayed_push_threshold_min", RangesKt.coerceIn(value, 2, 60)).apply();
        bumpChange();
    }

    public final String getSpeechLocaleOverride() {
        String string = this.prefs.getString("speech_locale_override", "");
        if (string == null) {
            string = "";
        }
        // The empty string is one of the allowed values and stands for no override;
        // effectiveSpeechLocale depends on that.
        return SetsKt.setOf(new String[]{"", "es-AR", "zh-CN"}).contains(string) ? string : "";
    }

    public final void setSpeechLocaleOverride(String value) {
        if (!SetsKt.setOf(new String[]{"", "es-AR", "zh-CN"}).contains(value)) {
            value = "";
        }
        this.prefs.edit().putString("speech_locale_override", value).apply();
        bumpChange();
    }

    public final String effectiveSpeechLocale() {
        String speechLocaleOverride = getSpeechLocaleOverride();
        // When isBlank holds for the override, the app locale is used: with no override and no locale
        // stored this returns es-AR, and with an override of zh-CN it returns zh-CN whatever the
        // locale is.
        return StringsKt.isBlank(speechLocaleOverride) ? getLocale() : speechLocaleOverride;
    }

    public final String getTtsEngineMode() {
        String string = this.prefs.getString("tts_engine_mode", "cloud_first");
        if (string == null) {
            string = "";
        }
        // Three engine modes are allowed; anything else, including an empty stored value, reads as
        // cloud_first.
        return SetsKt.setOf(new String[]{"cloud_first", "offline_only", "chime_only"}).contains(string) ? string : "cloud_first";
    }

    public final void setTtsEngineMode(String value) {
        if (!SetsKt.setOf(new String[]{"cloud_first", "offline_only", "chime_only"}).contains(value)) {
            value = "cloud_first";
        }
        this.prefs.edit().putString("tts_engine_mode", value).apply();
        bumpChange();
    }

    public final boolean getCloudTtsEnabled() {
        return this.prefs.getBoolean("cloud_tts_enabled", true);
    }

    public final void setCloudTtsEnabled(boolean value) {
        this.prefs.edit().putBoolean("cloud_tts_enabled", value).apply();
        bumpChange();
    }

    public final String getCloudVoiceId() {
        String string = this.prefs.getString("cloud_voice_id", "");
        return string == null ? "" : string;
    }

    public final void setCloudVoiceId(String value) {
        // The voice id goes through trim before it is stored, while the getter returns the stored
        // string unchanged.
        this.prefs.edit().putString("cloud_voice_id", StringsKt.trim(value).toString()).apply();
        bumpChange();
    }

    public final int getSpeechRatePercent() {
        // A percent offset with default 0 and bounds -20 and 30, so negative values are valid
        // here.
        return RangesKt.coerceIn(this.prefs.getInt("speech_rate_percent", 0), -20, 30);
    }

    public final void setSpeechRatePercent(int value) {
        this.prefs.edit().putInt("speech_rate_percent", RangesKt.coerceIn(value, -20, 30)).apply();
        bumpChange();
    }

    public final int getRepeatCount() {
        // Default 1, with 1 and 2 passed to coerceIn on both read and write.
        return RangesKt.coerceIn(this.prefs.getInt("repeat_count", 1), 1, 2);
    }

    public final void setRepeatCount(int value) {
        this.prefs.edit().putInt("repeat_count", RangesKt.coerceIn(value, 1, 2)).apply();
        bumpChange();
    }

    public final boolean getAnnounceStoreName() {
        return this.prefs.getBoolean("announce_store_name", true);
    }

    public final void setAnnounceStoreName(boolean value) {
        this.prefs.edit().putBoolean("announce_store_name", value).apply();
        bumpChange();
    }

    public final boolean getAnnounceCategory() {
        return this.prefs.getBoolean("announce_category", true);
    }

    public final void setAnnounceCategory(boolean value) {
        this.prefs.edit().putBoolean("announce_category", value).apply();
        bumpChange();
    }

    public final boolean getAnnounceCents() {
        return this.prefs.getBoolean("announce_cents", true);
    }

    public final void setAnnounceCents(boolean value) {
        this.prefs.edit().putBoolean("announce_cents", value).apply();
        bumpChange();
    }

    public final boolean getCompactSpeechMode() {
        return this.prefs.getBoolean("compact_speech_mode", false);
    }

    public final void setCompactSpeechMode(boolean value) {
        this.prefs.edit().putBoolean("compact_speech_mode", value).apply();
        bumpChange();
    }

    public final boolean getUseAlarmAudioStream() {
        return this.prefs.getBoolean("use_alarm_stream", false);
    }

    public final void setUseAlarmAudioStream(boolean value) {
        this.prefs.edit().putBoolean("use_alarm_stream", value).apply();
        bumpChange();
    }

    public final boolean getBluetoothWakeChime() {
        return this.prefs.getBoolean("bluetooth_wake_chime", true);
    }

    public final void setBluetoothWakeChime(boolean value) {
        this.prefs.edit().putBoolean("bluetooth_wake_chime", value).apply();
        bumpChange();
    }

    public final boolean getAutoBoostVolume() {
        return this.prefs.getBoolean("auto_boost_volume", true);
    }

    public final void setAutoBoostVolume(boolean value) {
        this.prefs.edit().putBoolean("auto_boost_volume", value).apply();
        bumpChange();
    }

    public final int getMinVolumePercent() {
        // Default 85, with 10 and 100 passed to coerceIn on both read and write.
        return RangesKt.coerceIn(this.prefs.getInt("min_volume_percent", 85), 10, 100);
    }

    public final void setMinVolumePercent(int value) {
        this.prefs.edit().putInt("min_volume_percent", RangesKt.coerceIn(value, 10, 100)).apply();
        bumpChange();
    }

    public final boolean getBluetoothPreferMediaRoute() {
        return this.prefs.getBoolean("bt_prefer_media_route", true);
    }

    public final void setBluetoothPreferMediaRoute(boolean value) {
        this.prefs.edit().putBoolean("bt_prefer_media_route", value).apply();
        bumpChange();
    }

    public final int getBluetoothWakeDelayMs() {
        // Default 120 ms, with 0 and 800 passed to coerceIn on both read and write.
        return RangesKt.coerceIn(this.prefs.getInt("bluetooth_wake_delay_ms", 120), 0, 800);
    }

    public final void setBluetoothWakeDelayMs(int value) {
        this.prefs.edit().putInt("bluetooth_wake_delay_ms", RangesKt.coerceIn(value, 0, 800)).apply();
        bumpChange();
    }

    public final boolean getAnnounceQr() {
        return this.prefs.getBoolean("announce_qr", true);
    }

    public final void setAnnounceQr(boolean value) {
        this.prefs.edit().putBoolean("announce_qr", value).apply();
        bumpChange();
    }

    public final boolean getAnnounceTransfer() {
        return this.prefs.getBoolean("announce_transfer", true);
    }

    public final void setAnnounceTransfer(boolean value) {
        this.prefs.edit().putBoolean("announce_transfer", value).apply();
        bumpChange();
    }

    public final boolean getAnnouncePos() {
        return this.prefs.getBoolean("announce_pos", true);
    }

    public final void setAnnouncePos(boolean value) {
        this.prefs.edit().putBoolean("announce_pos", value).apply();
        bumpChange();
    }

    public final boolean getAnnounceOnline() {
        return this.prefs.getBoolean("announce_online", true);
    }

    public final void setAnnounceOnline(boolean value) {
        this.prefs.edit().putBoolean("announce_online", value).apply();
        bumpChange();
    }

    public final boolean getAnnounceReversal() {
        return this.prefs.getBoolean("announce_reversal", true);
    }

    public final void setAnnounceReversal(boolean value) {
        this.prefs.edit().putBoolean("announce_reversal", value).apply();
        bumpChange();
    }

    public final double getMinAnnounceAmount() {
        // The amount is kept as a string written by String.valueOf(double), so every read goes
        // through toDoubleOrNull, and a null result from it becomes 0.0.
        String string = this.prefs.getString("min_announce_amount_str", "0");
        if (string == null) {
            return 0.0d;
        }
        Double doubleOrNull = StringsKt.toDoubleOrNull(string);
        if (doubleOrNull == null) {
            return 0.0d;
        }
        double doubleValue = doubleOrNull.doubleValue();
        // Negative results read as 0.0, matching the setter, which stores 0.0 for negative input.
        if (doubleValue < 0.0d) {
            return 0.0d;
        }
        return doubleValue;
    }

    public final void setMinAnnounceAmount(double value) {
        // Example: -3.5 becomes 0.0 and is stored as "0.0"; 150.0 is stored as "150.0".
        if (value < 0.0d) {
            value = 0.0d;
        }
        this.prefs.edit().putString("min_announce_amount_str", String.valueOf(value)).apply();
        bumpChange();
    }

    public final Set<String> getMutedCollectorIds() {
        Set mutedIds;
        // The default is "[]"; a stored empty string reaches new JSONArray, which throws on empty
        // input and lands in the catch.
        String string = this.prefs.getString("muted_collector_ids_json", "[]");
        if (string == null) {
            string = "";
        }
        int i = 0;
        try {
            JSONArray jSONArray = new JSONArray(string);
            Set<String> setBuilder = new LinkedHashSet<>();
            int length = jSONArray.length();
            while (i < length) {
                String optString = jSONArray.optString(i);
                // Each entry goes through trim and is dropped when isBlank is true for the result,
                // the same filtering the setter applies; optString turns non-string elements into
                // their string form.
                String id = StringsKt.trim(optString).toString();
                if (!StringsKt.isBlank(id)) {
                    setBuilder.add(id);
                }
                i++;
            }
            mutedIds = setBuilder;
        } catch (Throwable th) {
            // Any parse failure returns an empty set rather than partial results.
            mutedIds = Collections.emptySet();
        }
        return mutedIds;
    }

    public final void setMutedCollectorIds(Set<String> value) {
        Iterable iterable = value;
        // collectionSizeOrDefault supplies the initial capacity of the first list. The first loop passes each id
        // through trim and the second drops those for which isBlank is true, mirroring what
        // getMutedCollectorIds does on read.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(StringsKt.trim((String) it.next()).toString());
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator iterator2 = arrayList.iterator();
        while (iterator2.hasNext()) {
            String str = (String) iterator2.next();
            if (!StringsKt.isBlank(str)) {
                arrayList2.add(str);
            }
        }
        // The filtered list is serialized as a JSON array string under the same key that the
        // getter parses.
        JSONArray jSONArray = new JSONArray((Collection<?>) arrayList2);
        this.prefs.edit().putString("muted_collector_ids_json", jSONArray.toString()).apply();
        bumpChange();
    }

    public final boolean getLockScreenPopupEnabled() {
        return this.prefs.getBoolean("lock_popup_enabled", true);
    }

    public final void setLockScreenPopupEnabled(boolean value) {
        this.prefs.edit().putBoolean("lock_popup_enabled", value).apply();
        bumpChange();
    }

    public final int getLockPopupTimeoutSec() {
        // Default 12 seconds, with 0 and 60 passed to coerceIn on both read and write.
        return RangesKt.coerceIn(this.prefs.getInt("lock_popup_timeout_sec", 12), 0, 60);
    }

    public final void setLockPopupTimeoutSec(int value) {
        this.prefs.edit().putInt("lock_popup_timeout_sec", RangesKt.coerceIn(value, 0, 60)).apply();
        bumpChange();
    }

    public final boolean getPrivacyModeEnabled() {
        return this.prefs.getBoolean("privacy_mode_enabled", false);
    }

    public final void setPrivacyModeEnabled(boolean value) {
        this.prefs.edit().putBoolean("privacy_mode_enabled", value).apply();
        bumpChange();
    }

    public final boolean getStayAwakeCashierMode() {
        return this.prefs.getBoolean("stay_awake_cashier", false);
    }

    public final void setStayAwakeCashierMode(boolean value) {
        this.prefs.edit().putBoolean("stay_awake_cashier", value).apply();
        // Delegates to setStayAwakeMode so that the mode string and the flag stay consistent; the
        // flag is written twice and bumpChange runs once, inside setStayAwakeMode. Example: true
        // stores mode always and the flag true.
        setStayAwakeMode(value ? "always" : "off");
    }

    public final String getStayAwakeMode() {
        String string = this.prefs.getString("stay_awake_mode", "");
        if (string == null) {
            string = "";
        }
        // A stored value among off, charging and always takes priority; otherwise the result comes
        // from stay_awake_cashier, so an empty mode with the flag true reads as always.
        if (SetsKt.setOf(new String[]{"off", "charging", "always"}).contains(string)) {
            return string;
        }
        // Older installs only stored the cashier flag.
        return this.prefs.getBoolean("stay_awake_cashier", false) ? "always" : "off";
    }

    public final void setStayAwakeMode(String value) {
        if (!SetsKt.setOf(new String[]{"off", "charging", "always"}).contains(value)) {
            value = "off";
        }
        // Both keys are written in one editor and one apply, so the flag is true only for always;
        // charging stores it as false.
        this.prefs.edit().putString("stay_awake_mode", value).putBoolean("stay_awake_cashier", value.equals("always")).apply();
        bumpChange();
    }

    public final int getBusinessDayCutoffHour() {
        // Default 0, with 0 and 6 passed to coerceIn on both read and write.
        return RangesKt.coerceIn(this.prefs.getInt("business_day_cutoff_hour", 0), 0, 6);
    }

    public final void setBusinessDayCutoffHour(int value) {
        this.prefs.edit().putInt("business_day_cutoff_hour", RangesKt.coerceIn(value, 0, 6)).apply();
        bumpChange();
    }

    public final int getRetentionDays() {
        // Default 30 days, with 7 and 180 passed to coerceIn on both read and write.
        return RangesKt.coerceIn(this.prefs.getInt("retention_days", 30), 7, 180);
    }

    public final void setRetentionDays(int value) {
        this.prefs.edit().putInt("retention_days", RangesKt.coerceIn(value, 7, 180)).apply();
        bumpChange();
    }

    public final long getLastRetentionCleanupEpochSec() {
        return this.prefs.getLong("last_retention_cleanup_sec", 0L);
    }

    public final void setLastRetentionCleanupEpochSec(long value) {
        // Written without bumpChange, so recording a cleanup time does not notify observers; the
        // same holds for setUserDisplayName.
        this.prefs.edit().putLong("last_retention_cleanup_sec", value).apply();
    }

    public final String getSelectedCollectorId() {
        String string = this.prefs.getString("selected_collector_id", "");
        return string == null ? "" : string;
    }

    public final void setSelectedCollectorId(String value) {
        this.prefs.edit().putString("selected_collector_id", value).apply();
        bumpChange();
    }

    public final String getUserDisplayName() {
        String string = this.prefs.getString("user_display_name", "");
        return string == null ? "" : string;
    }

    public final void setUserDisplayName(String value) {
        this.prefs.edit().putString("user_display_name", value).apply();
    }

    /** Cloud service base URL; empty means the default remote service. */
    public final String getCloudBaseUrl() {
        String string = this.prefs.getString("cloud_base_url", "");
        return string == null ? "" : string;
    }

    public final void setCloudBaseUrl(String value) {
        this.prefs.edit().putString("cloud_base_url", value).apply();
    }

    /** Update manifest URL; empty means the default remote manifest. */
    public final String getUpdateManifestUrl() {
        String string = this.prefs.getString("update_manifest_url", "");
        return string == null ? "" : string;
    }

    public final void setUpdateManifestUrl(String value) {
        this.prefs.edit().putString("update_manifest_url", value).apply();
    }

    public final String getFcmToken() {
        String string = this.prefs.getString("fcm_token", "");
        return string == null ? "" : string;
    }

    public final void setFcmToken(String value) {
        this.prefs.edit().putString("fcm_token", value).apply();
        bumpChange();
    }

    public final String getDeviceScopeSummary() {
        String string = this.prefs.getString("device_scope_summary", "");
        return string == null ? "" : string;
    }

    public final void setDeviceScopeSummary(String value) {
        this.prefs.edit().putString("device_scope_summary", value).apply();
        bumpChange();
    }

    public final String getAndroidSeatSummary() {
        String string = this.prefs.getString("android_seat_summary", "");
        return string == null ? "" : string;
    }

    public final void setAndroidSeatSummary(String value) {
        this.prefs.edit().putString("android_seat_summary", value).apply();
        bumpChange();
    }

    public final long getLastServerSyncEpochSec() {
        return this.prefs.getLong("last_server_sync_sec", 0L);
    }

    public final void setLastServerSyncEpochSec(long value) {
        this.prefs.edit().putLong("last_server_sync_sec", value).apply();
        bumpChange();
    }

    public final long getLastClockOffsetSec() {
        return this.prefs.getLong("last_clock_offset_sec", 0L);
    }

    public final void setLastClockOffsetSec(long value) {
        this.prefs.edit().putLong("last_clock_offset_sec", value).apply();
        bumpChange();
    }

    public final String getLastMqttStatusText() {
        String string = this.prefs.getString("last_mqtt_status", "idle");
        return string == null ? "" : string;
    }

    public final void setLastMqttStatusText(String value) {
        // Status text writes skip bumpChange, so they do not move the change counter.
        this.prefs.edit().putString("last_mqtt_status", value).apply();
    }

    public final long getLastDiagnosticUploadTs() {
        return this.prefs.getLong("last_diag_upload_ts", 0L);
    }

    public final void setLastDiagnosticUploadTs(long value) {
        this.prefs.edit().putLong("last_diag_upload_ts", value).apply();
        bumpChange();
    }

    public final MqttSessionConfig getMqttConfig() {
        // When isBlank is true for the stored string, null is returned before any parsing; after
        // that, config stays null unless the credential check below passes.
        String string = this.prefs.getString("mqtt_config_json", "");
        if (string == null) {
            string = "";
        }
        MqttSessionConfig config = null;
        if (StringsKt.isBlank(string)) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject(string);
            JSONArray topicsArray = jSONObject.optJSONArray("topics");
            // A missing or non-array topics field becomes an empty list instead of an error,
            // because optJSONArray returns null in both cases.
            if (topicsArray == null) {
                topicsArray = new JSONArray();
            }
            ArrayList<String> topics = new ArrayList<>();
            int length = topicsArray.length();
            for (int i = 0; i < length; i++) {
                // Topics go through trim, and those for which isBlank is true are dropped, so the
                // topic list can end up empty while a config is still returned.
                String topic = StringsKt.trim(topicsArray.optString(i)).toString();
                if (!StringsKt.isBlank(topic)) {
                    topics.add(topic);
                }
            }
            String username = StringsKt.trim(jSONObject.optString("username")).toString();
            String password = StringsKt.trim(jSONObject.optString("password")).toString();
            // A stored config without credentials is treated as absent.
            if (!StringsKt.isBlank(username) && !StringsKt.isBlank(password)) {
                String host = jSONObject.optString("host");
                // A missing host or server name falls back to mqtt.broker.example; when absent,
                // port defaults to 8883, TLS to true and expiresAt to 0.
                if (StringsKt.isBlank(host)) {
                    host = "mqtt.broker.example";
                }
                int port = jSONObject.optInt("port", 8883);
                boolean useTls = jSONObject.optBoolean("useTls", true);
                String serverName = jSONObject.optString("serverName");
                if (StringsKt.isBlank(serverName)) {
                    serverName = "mqtt.broker.example";
                }
                long expiresAt = jSONObject.optLong("expiresAt", 0L);
                String sysCtrlTopic = StringsKt.trim(jSONObject.optString("sysCtrlTopic")).toString();
                config = new MqttSessionConfig(host, port, useTls, serverName, username, password, expiresAt, topics, sysCtrlTopic);
            }
        } catch (Throwable th) {
            // Unreadable JSON yields no config.
        }
        return config;
    }

    /**
     * Writes the same keys that getMqttConfig reads, with topics as a nested array. There is no
     * bumpChange here, and getMqttConfig returns null for the saved data unless both credentials
     * pass its check.
     */
    public final void saveMqttConfig(MqttSessionConfig cfg) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("host", cfg.getHost());
        jSONObject.put("port", cfg.getPort());
        jSONObject.put("useTls", cfg.getUseTls());
        jSONObject.put("serverName", cfg.getServerName());
        jSONObject.put("username", cfg.getUsername());
        jSONObject.put("password", cfg.getPassword());
        jSONObject.put("expiresAt", cfg.getExpiresAtEpochSec());
        jSONObject.put("sysCtrlTopic", cfg.getSysCtrlTopic());
        jSONObject.put("topics", new JSONArray((Collection<?>) cfg.getTopics()));
        this.prefs.edit().putString("mqtt_config_json", jSONObject.toString()).apply();
    }

    public final String getOrCreateDeviceCode() {
        // The first call creates and stores the code, and later calls return the stored one;
        // clearSession does not remove stable_device_code, so the code survives logout.
        String string = this.prefs.getString("stable_device_code", "");
        if (string == null) {
            string = "";
        }
        if (!StringsKt.isBlank(string)) {
            return string;
        }
        // A random UUID's text is 36 characters long. Its dashes are removed,
        // and the result is uppercased with Locale.ROOT so the letters do not depend on the device
        // language. It is then cut to 24 characters before the AND- prefix is added.
        String uuid = UUID.randomUUID().toString();
        String upperCase = uuid.replace("-", "").toUpperCase(Locale.ROOT);
        String deviceCode = "AND-" + StringsKt.take(upperCase, 24);
        this.prefs.edit().putString("stable_device_code", deviceCode).apply();
        return deviceCode;
    }

    public final VoicePolicyConfig toVoicePolicyConfig() {
        // Builds the voice policy from only the settings it needs; each value goes through its own
        // getter in argument order, so defaults, bounds and allowed-value checks apply just as
        // they do for a single read.
        return new VoicePolicyConfig(getVoiceEnabled(), getTempMuteUntilEpochSec(), getQuietHoursEnabled(), getQuietStartMinute(), getQuietEndMinute(), getQuietHoursAllowReversal(), getReconcileVoiceEnabled(), getReconcileVoiceMode(), getReconcileMaxIndividualCount(), getReconcileWindowMinutes(), getDelayedPushGuardEnabled(), getDelayedPushThresholdMinutes(), getAnnounceQr(), getAnnounceTransfer(), getAnnouncePos(), getAnnounceOnline(), getAnnounceReversal(), getMinAnnounceAmount(), getMutedCollectorIds());
    }

    public final AppSettingsSnapshot settingsSnapshot() {
        // Reads every user-facing setting through its getter; tokens, identifiers and status
        // fields are left out, and the stay-awake value includes the fallback from the cashier
        // flag.
        return new AppSettingsSnapshot(getVoiceEnabled(), getTempMuteUntilEpochSec(), getQuietHoursEnabled(), getQuietStartMinute(), getQuietEndMinute(), getQuietHoursAllowReversal(), getVibrateOnPayment(), getAutoReconcileEnabled(), getReconcileVoiceEnabled(), getReconcileVoiceMode(), getReconcileMaxIndividualCount(), getReconcileWindowMinutes(), getDelayedPushGuardEnabled(), getDelayedPushThresholdMinutes(), getSpeechLocaleOverride(), getTtsEngineMode(), getCloudVoiceId(), getSpeechRatePercent(), getRepeatCount(), getAnnounceStoreName(), getAnnounceCategory(), getAnnounceCents(), getCompactSpeechMode(), getUseAlarmAudioStream(), getBluetoothPreferMediaRoute(), getAutoBoostVolume(), getMinVolumePercent(), getBluetoothWakeChime(), getBluetoothWakeDelayMs(), getAnnounceQr(), getAnnounceTransfer(), getAnnouncePos(), getAnnounceOnline(), getAnnounceReversal(), getMinAnnounceAmount(), getMutedCollectorIds(), getLockScreenPopupEnabled(), getLockPopupTimeoutSec(), getPrivacyModeEnabled(), getStayAwakeMode(), getBusinessDayCutoffHour(), getRetentionDays());
    }

    public final void clearSession() {
        // Removes only the login-bound keys, in one edit. User settings, locale, the device code,
        // the FCM token, muted ids and the last MQTT status are kept, so a new login starts with
        // the same preferences.
        this.prefs.edit().remove("access_token").remove("refresh_token").remove("mqtt_config_json").remove("bound_accounts_json").remove("device_id").remove("subscription_status").remove("expire_time_sec").remove("android_seat_summary").remove("device_scope_summary").remove("selected_collector_id").apply();
        bumpChange();
    }

    public final boolean isLoggedIn() {
        // Both tokens must pass the check: an access token without a refresh token counts as
        // logged out.
        return !StringsKt.isBlank(getAccessToken()) && !StringsKt.isBlank(getRefreshToken());
    }
}
