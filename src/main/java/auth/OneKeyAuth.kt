/*
 * The carrier one-key login contract under the name the FlyVerify glue uses.
 */
package auth

typealias OneKeyAuth = auth.api.OneKeyLogin
