/*
 * Exposes the SDK's shared core:common logger inside the module.
 */
package app.core

import logging.Logger

internal fun getLogger(): Logger = CoreSdk.logger
