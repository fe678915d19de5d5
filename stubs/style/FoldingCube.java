/*
 * Stand-in for SpinKit's FoldingCube style (com.github.ybq:Android-SpinKit, not served): a Sprite.
 */
package style;

import sprite.Sprite;

public class FoldingCube extends Sprite {
}
