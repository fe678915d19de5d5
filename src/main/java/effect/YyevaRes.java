/*
 * A YYEVA effect video (an MP4 with an alpha channel and element slots) and the elements that fill
 * its slots (pictures as DynamicRes.Bitmap, animations as DynamicRes.Builder).
 */
package effect;

import java.util.List;

public class YyevaRes extends EffectRes {
    private List<Object> items;

    public List<Object> getItems() { return items; }
    public void setItems(List<Object> items) { this.items = items; }
}
