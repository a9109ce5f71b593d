/*
 * Downloads the APK named by an update manifest into the app cache and returns its File as
 * ApiSuccess, or an ApiFailure with a code. It first checks the URL and file name, then reuses an
 * already downloaded file whose SHA-256 matches. Otherwise it streams the body through a copy of
 * ApiClient.httpClient that has its own timeouts. Bytes go to a .part file and progress goes to
 * $onProgress as integer percentages. The file is hash-checked, older APKs are removed, and only
 * then is it moved to its final name; any thrown error deletes the partial file and becomes
 * DOWNLOAD_ERROR.
 */
package app.sync;

import android.content.Context;

import app.keepalive.AndroidUpdateInfo;
import app.keepalive.ApkUpdater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public final class DownloadApkUpdate extends o4.i_2 implements u4.e_2 {
    public final Context $context;
    public final AndroidUpdateInfo $manifest;
    public final u4.c_2 $onProgress;
    public final ApiClient this$0;

    public DownloadApkUpdate(AndroidUpdateInfo androidUpdateInfo, Context context, u4.c_2 onProgress, ApiClient apiClient, m4.d_2 completion) {
        super(2, completion);
        this.$manifest = androidUpdateInfo;
        this.$context = context;
        this.$onProgress = onProgress;
        this.this$0 = apiClient;
    }

    @Override
    public final m4.d_2 create(Object value, m4.d_2 completion) {
        return new DownloadApkUpdate(this.$manifest, this.$context, this.$onProgress, this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each run works on a fresh instance made by create, so the captured manifest, context,
        // callback and client carry over but no state from an earlier run does.
        return ((DownloadApkUpdate) create(scope, (m4.d_2) completion)).invokeSuspend(i4.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        M2.a_2.W(result);
        String fileName = D4.f.z0(this.$manifest.apkFileName).toString();
        AndroidUpdateInfo androidUpdateInfo = this.$manifest;
        if (!D4.m_2.Z(false, androidUpdateInfo.downloadUrl, "https://") || D4.f.j0(fileName) || D4.f.d0(fileName, "..") || D4.f.c0(fileName, '/') || D4.f.c0(fileName, '\\') || !D4.m_2.T(true, fileName, ".apk")) {
            return new ApiFailure(false, "INVALID_UPDATE_URL", "Invalid APK download metadata");
        }
        File updatesDir = new File(this.$context.getCacheDir(), "updates");
        updatesDir.mkdirs();
        // Bytes are written to the name plus ".part" and renamed to the final name only after the
        // hash check, so a half-written download never sits under the .apk name.
        File partFile = new File(updatesDir, fileName.concat(".part"));
        File apkFile = new File(updatesDir, fileName);
        // If the final file already exists and matches the manifest hash, progress jumps to 100
        // and that file is returned with no request; when D4.f.j0 flags the hash, this shortcut is
        // not taken.
        if (apkFile.isFile() && !D4.f.j0(androidUpdateInfo.sha256) && ApkUpdater.verifySha256(apkFile, androidUpdateInfo.sha256)) {
            this.$onProgress.f(new Integer(100));
            return new ApiSuccess(apkFile);
        }
        // Copy of the shared client's configuration with longer timeouts for the download.
        N4.q_2 baseHttp = this.this$0.httpClient;
        N4.p_2 clientBuilder = new N4.p_2();
        clientBuilder.a = baseHttp.o;
        clientBuilder.b = baseHttp.p;
        j4.r_2.Y(clientBuilder.c, baseHttp.q);
        j4.r_2.Y(clientBuilder.d, baseHttp.r);
        clientBuilder.e = baseHttp.s;
        clientBuilder.f = baseHttp.t;
        clientBuilder.g = baseHttp.u;
        clientBuilder.h = baseHttp.v;
        clientBuilder.i = baseHttp.w;
        clientBuilder.j = baseHttp.x;
        clientBuilder.k = baseHttp.y;
        clientBuilder.l = baseHttp.z;
        clientBuilder.m = baseHttp.A;
        clientBuilder.n = baseHttp.B;
        clientBuilder.o = baseHttp.C;
        clientBuilder.p = baseHttp.D;
        clientBuilder.q = baseHttp.E;
        clientBuilder.r = baseHttp.F;
        clientBuilder.s = baseHttp.G;
        clientBuilder.t = baseHttp.H;
        clientBuilder.u = baseHttp.I;
        clientBuilder.v = baseHttp.J;
        clientBuilder.w = baseHttp.K;
        clientBuilder.x = baseHttp.L;
        clientBuilder.y = baseHttp.M;
        clientBuilder.z = baseHttp.N;
        clientBuilder.A = baseHttp.O;
        clientBuilder.B = baseHttp.P;
        clientBuilder.C = baseHttp.Q;
        TimeUnit unit = TimeUnit.SECONDS;
        // Only x and y are overridden, to 15 and 120 seconds; every other setting comes from the
        // shared client, whose own fields are only read here.
        clientBuilder.x = O4.b_2.b(15L, unit);
        clientBuilder.y = O4.b_2.b(120L, unit);
        N4.q_2 downloadClient = new N4.q_2(clientBuilder);
        F0.p_2 requestBuilder = new F0.p_2();
        requestBuilder.v(androidUpdateInfo.downloadUrl);
        requestBuilder.r("User-Agent", "ExampleApp-Mobile/1.1.3");
        requestBuilder.m();
        N4.s_2 request = requestBuilder.k();
        try {
            // A leftover part file from an earlier attempt is removed first so the new stream
            // starts from byte zero.
            if (partFile.exists()) {
                partFile.delete();
            }
            N4.u_2 response = downloadClient.a(request).c();
            // Status and empty-body errors are held in failure rather than returned at once, so
            // the response still reaches J3.b_2.l before the method leaves.
            ApiFailure failure = null;
            try {
                int status = response.r;
                if (!(200 <= status && status < 300)) {
                    failure = new ApiFailure(false, "HTTP_" + status, "HTTP " + status);
                } else {
                    N4.v_2 body = response.u;
                    if (body == null) {
                        failure = new ApiFailure(false, "EMPTY_BODY", "Empty APK response");
                    } else {
                        // contentLength drives the percentages; when it is not positive, no
                        // intermediate progress is sent, only 0 here and 100 at the end.
                        long contentLength = body.b();
                        this.$onProgress.f(new Integer(0));
                        InputStream input = body.i().f0();
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(partFile);
                            try {
                                byte[] buffer = new byte[16384];
                                long downloaded = 0;
                                int lastPercent = -1;
                                while (true) {
                                    int read = input.read(buffer);
                                    // read returns -1 at end of stream, which ends the loop.
                                    if (read <= 0) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0, read);
                                    downloaded += (long) read;
                                    if (contentLength > 0) {
                                        // Percent is downloaded*100/contentLength in long
                                        // arithmetic, passed to Z1.u_2.s with bounds 0 and 99 so
                                        // that 100 is kept for the finished file; for example,
                                        // 5,000,000 of 20,000,000 bytes gives 25. A callback fires
                                        // only when the value changes, so a 20 MB file needing at
                                        // least 1,221 reads of 16 KiB sends about 100 updates.
                                        int percent = Z1.u_2.s((int) ((downloaded * 100) / contentLength), 0, 99);
                                        if (percent != lastPercent) {
                                            this.$onProgress.f(new Integer(percent));
                                            lastPercent = percent;
                                        }
                                    }
                                }
                                fileOutputStream.flush();
                            } catch (Throwable th) {
                                J3.b_2.l(fileOutputStream, th);
                                throw th;
                            }
                            J3.b_2.l(fileOutputStream, null);
                        } catch (Throwable th) {
                            J3.b_2.l(input, th);
                            throw th;
                        }
                        J3.b_2.l(input, null);
                    }
                }
            } catch (Throwable th) {
                J3.b_2.l(response, th);
                throw th;
            }
            J3.b_2.l(response, null);
            // Status or body errors are returned only now, after the response has been handed to
            // J3.b_2.l.
            if (failure != null) {
                return failure;
            }
            String sha256 = androidUpdateInfo.sha256;
            // Unless D4.f.j0 flags the hash, the finished part file must match it; on a mismatch
            // the file is deleted so a retry starts clean, and SHA256_MISMATCH is returned.
            if (!D4.f.j0(sha256) && !ApkUpdater.verifySha256(partFile, sha256)) {
                partFile.delete();
                return new ApiFailure(false, "SHA256_MISMATCH", "SHA-256 verification failed");
            }
            // Every other file that the .apk test accepts in updates is deleted; the part file's
            // own name ends in ".part", and a null listing removes nothing.
            File[] listFiles = updatesDir.listFiles();
            if (listFiles != null) {
                for (File other : listFiles) {
                    if (!v4.j_2.a(other, partFile) && D4.m_2.T(true, other.getName(), ".apk")) {
                        other.delete();
                    }
                }
            }
            // Any file still at the final name is removed before renaming so the part file can
            // take its place.
            if (apkFile.exists()) {
                apkFile.delete();
            }
            // If the rename fails, s4.b_2.Y copies the part file to the final name and the part
            // file is then deleted; an exception from the copy falls to the catch below.
            if (!partFile.renameTo(apkFile)) {
                s4.b_2.Y(partFile, apkFile);
                partFile.delete();
            }
            // 100 is reported only once the verified APK sits at its final path.
            this.$onProgress.f(new Integer(100));
            return new ApiSuccess(apkFile);
        } catch (Throwable th) {
            // Any throwable from the request, stream, hash check or file moves lands here; the
            // part file is deleted, and the message, or a default, becomes DOWNLOAD_ERROR.
            partFile.delete();
            return new ApiFailure(false, "DOWNLOAD_ERROR", th.getMessage() != null ? th.getMessage() : "Download failed");
        }
    }
}
