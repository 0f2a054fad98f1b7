/* Stand-in for a downloader's file type: only images, saved as .jpg. */
package download;

public enum FileType {
    IMAGE
}
