/*
 * Stand-in for SpinKit's MultiplePulse style (com.github.ybq:Android-SpinKit, not served): a Sprite.
 */
package style;

import sprite.Sprite;

public class MultiplePulse extends Sprite {
}
