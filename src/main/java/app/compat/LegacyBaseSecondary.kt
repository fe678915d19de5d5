/*
 * Subclasses BaseHost with no added members, inheriting everything unchanged.
 */
package app.compat

import base.BaseHost

class LegacyBaseSecondary : BaseHost()
