/*
 * An SVGA effect animation, the key of the request's extra, and the elements that fill its slots
 * (pictures as DynamicRes.Bitmap, animations and overlays as SvgaRes.Element).
 */
package effect;

import java.util.List;

public class SvgaRes extends EffectRes {
    private String extraKey;
    private List<Object> elements;

    public String getExtraKey() { return extraKey; }
    public void setExtraKey(String extraKey) { this.extraKey = extraKey; }

    public List<Object> getElements() { return elements; }
    public void setElements(List<Object> elements) { this.elements = elements; }

    /** An animation (path) or overlay animation (overlayPath) that runs in one slot of the SVGA. */
    public static class Element {
        private String id;
        private String path;
        private String overlayPath;
        private int loop;
        private float scale = 1f;
        private float x;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }

        public String getPath() { return path; }
        public void setPath(String path) { this.path = path; }

        public String getOverlayPath() { return overlayPath; }
        public void setOverlayPath(String overlayPath) { this.overlayPath = overlayPath; }

        public int getLoop() { return loop; }
        public void setLoop(int loop) { this.loop = loop; }

        public float getScale() { return scale; }
        public void setScale(float scale) { this.scale = scale; }

        public float getX() { return x; }
        public void setX(float x) { this.x = x; }
    }
}
