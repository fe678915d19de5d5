/*
 * One package download: its address, the file it is saved to and the bytes written so far.
 */
package pkg;

public class DownloadedPackage {
    public String url;
    public String savePath;
    public long size;
}
