/*
 * Stand-in for SpinKit's MultiplePulseRing style (com.github.ybq:Android-SpinKit, not served): a Sprite.
 */
package style;

import sprite.Sprite;

public class MultiplePulseRing extends Sprite {
}
