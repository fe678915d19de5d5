/*
 * The carrier behind a one-tap login, under the name the FlyVerify glue uses.
 */
package model

typealias Operator = phone.auth.type.Operator
