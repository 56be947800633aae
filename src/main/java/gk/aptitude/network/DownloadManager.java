/*
 * Reports through the activity cast to Progress. loadFileIfExists answers at once when the named
 * file is already in the PDF folder. downloadFile streams the URL with OkHttp on a new thread into
 * a .part file, renames it to the URL's last path segment, and posts progress and the result or
 * error to the main looper. Each download ends with onProgressManager(false) before its result or
 * error.
 */
package gk.aptitude.network;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import gk.aptitude.util.PDFFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a PDF into the app's PDF folder off the main thread and reports to the activity, which
 * must implement Progress, on the main thread.
 */
public class DownloadManager {

    private final Activity activity;
    private final Progress progress;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadManager(Activity activity) {
        this.activity = activity;
        // Throws ClassCastException here when the activity does not implement Progress.
        this.progress = (Progress) activity;
    }

    /**
     * Hands a PDF already stored under this name straight to onFileDownloaded.
     */
    public void loadFileIfExists(String fileName) {
        File file = new File(PDFFileUtil.getPdfDirectory(activity), fileName);
        // Nothing is reported when the file is absent, so the caller decides whether to download
        // it.
        if (file.isFile()) {
            progress.onFileDownloaded(file, getUri(file), "exists", file.getName());
        }
    }

    public void downloadFile(final String url) {
        progress.onProgressManager(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // download runs on this background thread, and every Progress call is posted
                    // so it happens on the main thread.
                    final File file = download(url);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progress.onProgressManager(false);
                            progress.onFileDownloaded(file, getUri(file), "downloaded", file.getName());
                        }
                    });
                } catch (final Exception e) {
                    // Any exception, including an HTTP failure or a failed rename, is passed on
                    // after onProgressManager(false).
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progress.onProgressManager(false);
                            progress.onDownloadingError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private File download(String url) throws IOException {
        File file = new File(PDFFileUtil.getPdfDirectory(activity), Uri.parse(url).getLastPathSegment());
        // Writing to a .part sibling keeps an unfinished download from appearing under the final
        // name that loadFileIfExists checks.
        File part = new File(file.getPath() + ".part");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("Download failed (" + response.code() + ")");
            }
            long total = response.body().contentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // contentLength is -1 when unknown, which keeps the percent at 0. For example,
                    // 8192 of 81920 bytes gives 10.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posts only when the whole percent changes, so updates come once per percent
                    // step rather than once per 8 KB buffer.
                    if (percent != lastPercent) {
                        postProgress(lastPercent = percent);
                    }
                }
            }
            // Ensures a final 100, for example when the length is unknown or the body is empty.
            if (lastPercent != 100) {
                postProgress(100);
            }
        }
        // renameTo returns false instead of throwing, so a failed rename is turned into an
        // IOException here.
        if (!part.renameTo(file)) {
            throw new IOException("Download failed");
        }
        return file;
    }

    private void postProgress(final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progress.onProgressUpdate(percent);
            }
        });
    }

    private Uri getUri(File file) {
        // The authority is the package name plus .fileprovider; getUriForFile throws
        // IllegalArgumentException when no FileProvider with that authority covers the file.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    public interface Progress {
        void onProgressUpdate(int percent);

        void onProgressManager(boolean show);

        void onDownloadingError(Exception e);

        void onFileDownloaded(File file, Uri authority, String downloadStatus, String message);
    }
}
