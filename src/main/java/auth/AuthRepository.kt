/*
 * Contract for asking for authentication in a scene; the callback receives a success flag and an
 * optional service.
 */
package auth

import scene.AuthScene
import service.AuthService

interface AuthRepository {
  fun requestAuth(scene: AuthScene, cb: (success: Boolean, protocol: AuthService?) -> Unit)
}
