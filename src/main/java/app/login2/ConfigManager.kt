/*
 * The login screens' view model over the one-key login requester, as melveRenModule registers it.
 */
package app.login2

import androidx.lifecycle.ViewModel
import app.login.LoginCallback

class ConfigManager(private val requester: LoginCallback) : ViewModel()
