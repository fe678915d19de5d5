/*
 * Stand-in for SpinKit's PulseRing style (com.github.ybq:Android-SpinKit, not served): a Sprite.
 */
package style;

import sprite.Sprite;

public class PulseRing extends Sprite {
}
