/*
 * Re-exposes AccountHelper's core-account logger, typed as Logger, from a separate object.
 */
package account

import logger.Logger

object AccountSdkProvider {
    val accountSdk: Logger = AccountHelper.accountSdk
}
