/*
 * Stand-in for SpinKit's Pulse style (com.github.ybq:Android-SpinKit, not served): a Sprite.
 */
package style;

import sprite.Sprite;

public class Pulse extends Sprite {
}
