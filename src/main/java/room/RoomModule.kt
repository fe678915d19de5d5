/*
 * The Koin module of live and audio rooms, one of the modules AppDelegate starts.
 */
package room

import org.koin.dsl.module

val roomModule = module {
}
