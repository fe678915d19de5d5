/*
 * A video effect with a picture laid over it: the base video, the overlay picture, the elements
 * that fill its slots, and the width-to-height ratios of the video and of the picture.
 */
package effect;

import java.util.List;

public class VideoOverlayRes extends EffectRes {
    private Mp4Res base;
    private ImageRes overlayImage;
    private List<Object> list;
    private float videoRatio;
    private float imageRatio;

    public Mp4Res getBase() { return base; }
    public void setBase(Mp4Res base) { this.base = base; }

    public ImageRes getOverlayImage() { return overlayImage; }
    public void setOverlayImage(ImageRes overlayImage) { this.overlayImage = overlayImage; }

    public List<Object> getList() { return list; }
    public void setList(List<Object> list) { this.list = list; }

    public float getVideoRatio() { return videoRatio; }
    public void setVideoRatio(float videoRatio) { this.videoRatio = videoRatio; }

    public float getImageRatio() { return imageRatio; }
    public void setImageRatio(float imageRatio) { this.imageRatio = imageRatio; }
}
