/*
 * Stand-in for SpinKit's WanderingCubes style (com.github.ybq:Android-SpinKit, not served): a Sprite.
 */
package style;

import sprite.Sprite;

public class WanderingCubes extends Sprite {
}
