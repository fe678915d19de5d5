/*
 * Declares an empty subclass of BaseHost that adds no members of its own.
 */
package welvotia

import base.BaseHost

class WelvoTiaHolder: BaseHost()
