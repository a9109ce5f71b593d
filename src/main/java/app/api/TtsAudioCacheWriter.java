/*
 * Handles the outcome of a TTS download, given as an HTTP status and the response bytes. A 2xx
 * reply of at least 256 bytes is written to a temporary file in cacheDir, renamed onto target and
 * returned as ApiResult.Success(target), and the cached mp3 files are then pruned. Any other reply
 * becomes an ApiResult.Error with false as its first argument.
 */
package app.api;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/** Stores a downloaded TTS clip in the cache and prunes old cached mp3 files. */
public final class TtsAudioCacheWriter implements Function2<Integer, byte[], ApiResult<File>> {
    public final File cacheDir;
    public final String fileName;
    public final File target;
    public final CloudSyncClient service;

    public TtsAudioCacheWriter(File cacheDir, String fileName, File target, CloudSyncClient cloudSyncClient) {
        this.cacheDir = cacheDir;
        this.fileName = fileName;
        this.target = target;
        this.service = cloudSyncClient;
    }

    @Override
    public final ApiResult<File> invoke(Integer status, byte[] bytes) {
        try {
            ApiResult result;
            // Both checks must pass: a 200 with only 100 bytes still goes to the error branch,
            // with a TTS_HTTP_ code built from 200.
            if (200 <= status && status < 300 && bytes.length >= 256) {
                File file = this.target;
                // The bytes go under fileName plus ".tmp" first, so target is touched only by the
                // rename, after the write has finished.
                File tmpFile = new File(this.cacheDir, this.fileName + ".tmp");
                FileOutputStream stream = new FileOutputStream(tmpFile);
                try {
                    stream.write(bytes);
                } catch (Throwable e) {
                    // The stream is passed to closeFinally with the failure on error and with null on
                    // success, before the exception is rethrown or the rename runs.
                    CloseableKt.closeFinally(stream, e);
                    throw e;
                }
                CloseableKt.closeFinally(stream, null);
                tmpFile.renameTo(file);

                // Once more than 120 mp3 files are cached, delete the surplus so that 100 remain.
                File[] listFiles = this.cacheDir.listFiles();
                if (listFiles != null) {
                    ArrayList<File> mp3Files = new ArrayList<>();
                    for (File cached : listFiles) {
                        String name = cached.getName();
                        if (StringsKt.substringAfterLast(name, '.', "").equals("mp3")) {
                            mp3Files.add(cached);
                        }
                    }
                    if (mp3Files.size() > 120) {
                        List<File> sortedWith = CollectionsKt.sortedWith(mp3Files, Comparator.comparingLong(File::lastModified));
                        int size = mp3Files.size();
                        // For example, 125 cached mp3 files give 125 - 100 = 25 files, taken from
                        // the front of the list sorted oldest first and deleted.
                        Iterator<File> it = CollectionsKt.take(sortedWith, size - 100).iterator();
                        while (it.hasNext()) {
                            it.next().delete();
                        }
                    }
                }

                result = new ApiResult.Success(file);
            } else {
                result = new ApiResult.Error(false, "TTS_HTTP_" + status, "Cloud TTS failed");
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the caught Throwable unchanged, so checked exceptions such as IOException from
     * FileOutputStream can leave invoke, which declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
