/*
 * The settings of one playing animation, handed to an AnimationCallback with each frame.
 */
package anim

class AnimationConfig
