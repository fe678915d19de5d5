/*
 * An effect made of several parts played together; its SVGA part takes the request's elements.
 */
package effect;

public class CompositeRes extends EffectRes {
    private SvgaRes svga;

    public SvgaRes getSvga() { return svga; }
    public void setSvga(SvgaRes svga) { this.svga = svga; }
}
