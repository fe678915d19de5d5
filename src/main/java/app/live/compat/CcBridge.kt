/*
 * Subclass of BaseHost that adds no members of its own.
 */
package app.live.compat

import app.base.BaseHost

class CcBridge : BaseHost()
