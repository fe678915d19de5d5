/*
 * The elements put into an effect's slots at play time: a picture (Bitmap, with the source it came
 * from) or an animation (Builder: its file, loops, scale and position in the slot).
 */
package effect;

public class DynamicRes {

    public static class Bitmap {
        private String id;
        private android.graphics.Bitmap bitmap;
        private String source;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }

        public android.graphics.Bitmap getBitmap() { return bitmap; }
        public void setBitmap(android.graphics.Bitmap bitmap) { this.bitmap = bitmap; }

        public String getSource() { return source; }
        public void setSource(String source) { this.source = source; }
    }

    public static class Builder {
        private String id;
        private String path;
        private int loop = 1;
        private float scale = 1f;
        private float x;
        private float y;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }

        public String getPath() { return path; }
        public void setPath(String path) { this.path = path; }

        public int getLoop() { return loop; }
        public void setLoop(int loop) { this.loop = loop; }

        public float getScale() { return scale; }
        public void setScale(float scale) { this.scale = scale; }

        public float getX() { return x; }
        public void setX(float x) { this.x = x; }

        public float getY() { return y; }
        public void setY(float y) { this.y = y; }
    }
}
