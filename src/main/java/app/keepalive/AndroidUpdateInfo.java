/*
 * Immutable value holding the result of an update lookup for the Android APK: the latest version,
 * the APK file name, the download URL, whether an update exists and a SHA-256 value. Fields are
 * set once in the constructor and read directly. equals, hashCode and toString all cover the five
 * fields in declaration order, so two results are equal only when every field matches.
 */
package app.keepalive;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resultado de consulta de actualización para el APK Android.
 */
public final class AndroidUpdateInfo {
    public final String latestVersion;
    public final String apkFileName;
    public final String downloadUrl;
    public final boolean hasUpdate;
    public final String sha256;

    /**
     * Only downloadUrl is checked for null, and a null there throws at construction; the other
     * four values are stored exactly as given.
     */
    public AndroidUpdateInfo(String latestVersion, String apkFileName, String downloadUrl, boolean hasUpdate, String sha256) {
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        this.latestVersion = latestVersion;
        this.apkFileName = apkFileName;
        this.downloadUrl = downloadUrl;
        this.hasUpdate = hasUpdate;
        this.sha256 = sha256;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidUpdateInfo)) {
            return false;
        }
        AndroidUpdateInfo androidUpdateInfo = (AndroidUpdateInfo) obj;
        if (!Intrinsics.areEqual(this.latestVersion, androidUpdateInfo.latestVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apkFileName, androidUpdateInfo.apkFileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, androidUpdateInfo.downloadUrl)) {
            return false;
        }
        if (this.hasUpdate != androidUpdateInfo.hasUpdate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sha256, androidUpdateInfo.sha256)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order that equals compares them, multiplying the running value
     * by 31 before adding the next field, so equal results always produce equal hashes.
     */
    public final int hashCode() {
        int result = Objects.hashCode(this.latestVersion) * 31;
        result = (result + Objects.hashCode(this.apkFileName)) * 31;
        result = (result + this.downloadUrl.hashCode()) * 31;
        result = (result + Boolean.hashCode(this.hasUpdate)) * 31;
        return Objects.hashCode(this.sha256) + result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AndroidUpdateInfo(latestVersion=");
        sb.append(this.latestVersion);
        sb.append(", apkFileName=");
        sb.append(this.apkFileName);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(", hasUpdate=");
        sb.append(this.hasUpdate);
        sb.append(", sha256=");
        sb.append(this.sha256);
        sb.append(")");
        return sb.toString();
    }
}
