/*
 * Stand-in for SpinKit's Wave style (com.github.ybq:Android-SpinKit, not served): a Sprite.
 */
package style;

import sprite.Sprite;

public class Wave extends Sprite {
}
