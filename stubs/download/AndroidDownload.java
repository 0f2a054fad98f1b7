/* Stand-in for an Android downloader: saves a URL as <fileName>.jpg in the app's Download dir. */
package download;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class AndroidDownload {
    private final Context context;
    private final String url;
    private final String fileName;

    public AndroidDownload(Context context, String url, String fileName) {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
    }

    public AndroidDownload setFileType(FileType fileType) {
        return this;
    }

    /** Call on the main thread; a failed download leaves no file. */
    public void start(final DownloadListener listener) {
        final File file = new File(Environment.getExternalStorageDirectory(), "Android/data/"
                + context.getPackageName() + "/files/Download/" + fileName + ".jpg");
        listener.onStarted(url);
        Glide.fetch(url, in -> {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[65536];
                long total = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    total += n;
                    final String message = total + " bytes";
                    Glide.MAIN.post(() -> listener.onProgress(message));
                }
            }
            return file.getPath();
        }, savedPath -> {
            if (savedPath != null) {
                listener.onCompleted(savedPath);
            } else {
                file.delete();
                listener.onFailed(file.getPath());
            }
        });
    }
}
