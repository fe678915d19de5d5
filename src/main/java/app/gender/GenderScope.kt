/*
 * A BaseScope subclass taking a gender Int that is not kept as a property.
 */
package app.gender

import scope.BaseScope

class GenderScope(gender: Int): BaseScope() {

}
