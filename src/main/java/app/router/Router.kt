/*
 * The page router, under the name the app.router callers use.
 */
package app.router

typealias Router = router.Router
