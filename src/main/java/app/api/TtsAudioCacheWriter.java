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
    public final ApiResult<File> invoke(Integer obj, byte[] obj2) {
        try {
            int i5 = (Integer) obj;
            byte[] bArr2 = (byte[]) obj2;
            ApiResult errorResult;
            // Both checks must pass: a 200 with only 100 bytes still goes to the error branch,
            // with a TTS_HTTP_ code built from 200.
            if (200 <= i5 && i5 < 300 && bArr2.length >= 256) {
                File file = this.target;
                // The bytes go under fileName plus ".tmp" first, so target is touched only by the
                // rename, after the write has finished.
                File file2 = new File(this.cacheDir, this.fileName + ".tmp");
                FileOutputStream stream = new FileOutputStream(file2);
                try {
                    stream.write(bArr2);
                } catch (Throwable e) {
                    // The stream is passed to closeFinally with the failure on error and with null on
                    // success, before the exception is rethrown or the rename runs.
                    CloseableKt.closeFinally(stream, e);
                    throw e;
                }
                CloseableKt.closeFinally(stream, null);
                file2.renameTo(file);

                // Once more than 120 mp3 files are cached, delete the surplus so that 100 remain.
                File[] listFiles = this.cacheDir.listFiles();
                if (listFiles != null) {
                    ArrayList<File> arrayList = new ArrayList<>();
                    for (File file3 : listFiles) {
                        String name = file3.getName();
                        if (StringsKt.substringAfterLast(name, '.', "").equals("mp3")) {
                            arrayList.add(file3);
                        }
                    }
                    if (arrayList.size() > 120) {
                        List<File> sortedWith = CollectionsKt.sortedWith(arrayList, Comparator.comparingLong(File::lastModified));
                        int size = arrayList.size();
                        // For example, 125 cached mp3 files give 125 - 100 = 25 files, taken from
                        // the front of the list sorted oldest first and deleted.
                        Iterator<File> it = CollectionsKt.take(sortedWith, size - 100).iterator();
                        while (it.hasNext()) {
                            it.next().delete();
                        }
                    }
                }

                errorResult = new ApiResult.Success(file);
            } else {
                errorResult = new ApiResult.Error(false, "TTS_HTTP_" + i5, "Cloud TTS failed");
            }
            return errorResult;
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
