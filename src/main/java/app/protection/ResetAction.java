/*
 * Two reset actions share one container and one holder. Kind 0 clears the selected collector, both
 * in the holder and in preferences. Kind 1 deletes the files in the TTS cache folder under the API
 * client's cache directory, then stores fresh cache statistics in the holder.
 */
package app.protection;

import java.io.File;

import app.api.CloudSyncClient;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class ResetAction implements Function0<Unit> {

    public final AppRuntimeContainer container;
    public final MutableState state;

    public final int kind;

    public ResetAction(AppRuntimeContainer container, MutableState state, int kind) {
        this.kind = kind;
        this.container = container;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue("");
                this.container.getPrefs().setSelectedCollectorId("");
                return Unit.INSTANCE;
            default:
                CloudSyncClient api = this.container.getApi();
                // empty the TTS cache folder, then publish the refreshed stats
                File cacheDir = new File(api.getCacheDir(), "tts_cache");
                // listFiles returns null when the folder is missing or is not a directory; then
                // nothing is deleted, but the stats are still refreshed.
                File[] files = cacheDir.listFiles();
                if (files != null) {
                    int i = 0;
                    while (true) {
                        if (i >= files.length) {
                            break;
                        }
                        File file = files[i];
                        i++;
                        // A failed delete is not reported, and File.delete does not remove a
                        // subdirectory that still holds files.
                        file.delete();
                    }
                }
                // Read after the loop, so the stored stats reflect the folder as it is after
                // deletion.
                this.state.setValue(this.container.getApi().ttsCacheStats());
                return Unit.INSTANCE;
        }
    }
}
