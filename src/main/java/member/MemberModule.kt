/*
 * The Koin module of member profiles, one of the modules AppDelegate starts.
 */
package member

import org.koin.dsl.module

val memberModule = module {
}
