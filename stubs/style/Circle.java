/*
 * Stand-in for SpinKit's Circle style (com.github.ybq:Android-SpinKit, not served): a Sprite.
 */
package style;

import sprite.Sprite;

public class Circle extends Sprite {
}
