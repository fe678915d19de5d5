/*
 * A resource ready to play for an effect request: where the file is (a remote url, a local path or
 * an asset), the url and asset the request named, how long it plays and whether it loops, its size
 * (probed from the media when auto-sized) and the tag of the request it serves.
 */
package effect;

public class EffectRes {
    private String id;
    private String url;
    private String path;
    private String requestUrl;
    private String requestAssetsName;
    private long duration;
    private boolean loop;
    private boolean autoSize = true;
    private int width;
    private int height;
    private Object tag;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }

    public String getRequestUrl() { return requestUrl; }
    public void setRequestUrl(String requestUrl) { this.requestUrl = requestUrl; }

    /** The asset the request named; the file is read from the app's assets when no url or path is set. */
    public String getRequestAssetsName() { return requestAssetsName; }
    public void setRequestAssetsName(String requestAssetsName) { this.requestAssetsName = requestAssetsName; }

    public String getAssetsName() { return requestAssetsName; }

    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }

    public boolean isLoop() { return loop; }
    public void setLoop(boolean loop) { this.loop = loop; }

    /** Whether the size comes from the media rather than the request. */
    public boolean isAutoSize() { return autoSize; }
    public void setAutoSize(boolean autoSize) { this.autoSize = autoSize; }

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }

    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{url=" + url + ", path=" + path + ", assets=" + requestAssetsName
                + ", duration=" + duration + ", loop=" + loop + ", " + width + "x" + height + "}";
    }
}
