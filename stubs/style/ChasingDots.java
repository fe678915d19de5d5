/*
 * Stand-in for SpinKit's ChasingDots style (com.github.ybq:Android-SpinKit, not served): a Sprite.
 */
package style;

import sprite.Sprite;

public class ChasingDots extends Sprite {
}
