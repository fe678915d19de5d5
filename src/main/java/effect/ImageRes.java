/*
 * A still-image effect: the picture, the size the request asked for and the gravity it is laid out
 * with.
 */
package effect;

public class ImageRes extends EffectRes {
    private int layout;
    private int imageWidth;
    private int imageHeight;

    public int getLayout() { return layout; }
    public void setLayout(int layout) { this.layout = layout; }

    public int getImageWidth() { return imageWidth; }
    public void setImageWidth(int imageWidth) { this.imageWidth = imageWidth; }

    public int getImageHeight() { return imageHeight; }
    public void setImageHeight(int imageHeight) { this.imageHeight = imageHeight; }
}
