/*
 * Stand-in for SpinKit's ThreeBounce style (com.github.ybq:Android-SpinKit, not served): a Sprite.
 */
package style;

import sprite.Sprite;

public class ThreeBounce extends Sprite {
}
