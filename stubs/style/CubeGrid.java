/*
 * Stand-in for SpinKit's CubeGrid style (com.github.ybq:Android-SpinKit, not served): a Sprite.
 */
package style;

import sprite.Sprite;

public class CubeGrid extends Sprite {
}
