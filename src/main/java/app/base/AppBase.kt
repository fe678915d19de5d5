/*
 * Empty subclass of BaseHost that adds no members or overrides.
 */
package app.base

import base.BaseHost

class AppBase : BaseHost() {

}
