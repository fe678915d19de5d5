/*
 * Declares an empty subclass of BaseHost that adds no members of its own.
 */
package welvotia

import eventhub.BaseHost

class WelvoTiaHolder: BaseHost()
