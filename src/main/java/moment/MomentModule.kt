/*
 * The Koin module of moments, one of the modules AppDelegate starts.
 */
package moment

import org.koin.dsl.module

val momentModule = module {
}
