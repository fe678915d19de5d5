/*
 * An MP4 effect video and its MIME type, probed with its size and length.
 */
package effect;

public class Mp4Res extends EffectRes {
    private String mimeType;

    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
}
