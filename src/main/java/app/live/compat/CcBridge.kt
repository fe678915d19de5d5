/*
 * Subclass of BaseHost that adds no members of its own.
 */
package app.live.compat

import base.BaseHost

class CcBridge : BaseHost()
