/*
 * Stand-in for SpinKit's DoubleBounce style (com.github.ybq:Android-SpinKit, not served): a Sprite.
 */
package style;

import sprite.Sprite;

public class DoubleBounce extends Sprite {
}
