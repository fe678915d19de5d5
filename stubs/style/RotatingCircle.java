/*
 * Stand-in for SpinKit's RotatingCircle style (com.github.ybq:Android-SpinKit, not served): a Sprite.
 */
package style;

import sprite.Sprite;

public class RotatingCircle extends Sprite {
}
