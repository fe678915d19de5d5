/*
 * Empty subclass of BaseHost that adds no members or overrides.
 */
package app.base

import host.BaseHost

class AppBase : BaseHost() {

}
