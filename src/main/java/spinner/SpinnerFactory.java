/*
 * Turns a GiftSendOptions value into a new Sprite from the style package. Each constant maps to
 * the class with the matching name, and any constant without a case yields null. Nothing is
 * cached, so every call builds a fresh object.
 */
package spinner;

import sprite.Sprite;

import style.ChasingDots;
import style.Circle;
import style.CubeGrid;
import style.DoubleBounce;
import style.FadingCircle;
import style.FoldingCube;
import style.MultiplePulse;
import style.MultiplePulseRing;
import style.Pulse;
import style.PulseRing;
import style.RotatingCircle;
import style.RotatingPlane;
import style.ThreeBounce;
import style.WanderingCubes;
import style.Wave;

public class SpinnerFactory {
    /**
     * Switching on a null type throws NullPointerException before any case runs, so callers must
     * pass a non-null constant.
     */
    public static Sprite createSpinner(GiftSendOptions type) {

        Sprite spinner;

        // The mapping goes by name: for example, MULTIPLE_PULSE_RING builds a MultiplePulseRing
        // and PULSE_RING builds a PulseRing.
        switch (type) {
            case ROTATING_PLANE:
                spinner = new RotatingPlane();
                break;
            case DOUBLE_BOUNCE:
                spinner = new DoubleBounce();
                break;
            case WAVE:
                spinner = new Wave();
                break;
            case WANDERING_CUBES:
                spinner = new WanderingCubes();
                break;
            case PULSE:
                spinner = new Pulse();
                break;
            case CHASING_DOTS:
                spinner = new ChasingDots();
                break;
            case THREE_BOUNCE:
                spinner = new ThreeBounce();
                break;
            case CIRCLE:
                spinner = new Circle();
                break;
            case CUBE_GRID:
                spinner = new CubeGrid();
                break;
            case FADING_CIRCLE:
                spinner = new FadingCircle();
                break;
            case FOLDING_CUBE:
                spinner = new FoldingCube();
                break;
            case ROTATING_CIRCLE:
                spinner = new RotatingCircle();
                break;
            case MULTIPLE_PULSE:
                spinner = new MultiplePulse();
                break;
            case PULSE_RING:
                spinner = new PulseRing();
                break;
            case MULTIPLE_PULSE_RING:
                spinner = new MultiplePulseRing();
                break;
            // Reached for any enum constant not listed above, so callers must handle a null result
            // rather than assume a Sprite.
            default:
                spinner = null;
                break;
        }
        return spinner;
    }
}
