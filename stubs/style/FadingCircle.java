/*
 * Stand-in for SpinKit's FadingCircle style (com.github.ybq:Android-SpinKit, not served): a Sprite.
 */
package style;

import sprite.Sprite;

public class FadingCircle extends Sprite {
}
