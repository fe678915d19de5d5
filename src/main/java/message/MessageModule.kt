/*
 * The Koin module of messages and conversations, one of the modules AppDelegate starts.
 */
package message

import org.koin.dsl.module

val messageModule = module {
}
