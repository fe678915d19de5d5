/*
 * Stand-in for SpinKit's RotatingPlane style (com.github.ybq:Android-SpinKit, not served): a Sprite.
 */
package style;

import sprite.Sprite;

public class RotatingPlane extends Sprite {
}
