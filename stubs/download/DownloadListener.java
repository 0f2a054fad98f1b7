/* Stand-in for a downloader's listener: all calls come on the main thread. */
package download;

public interface DownloadListener {
    void onStarted(String message);

    void onProgress(String message);

    void onCompleted(String savedPath);

    void onFailed(String path);
}
