/*
 * Declares a suspending lookup that returns the PK flag for a cupid id.
 */
package galdeto.repository

import app.galdeto.GaldeToFlag

interface GaldeToShowsRepository {

    suspend fun getSollaLin(cupidId: String): GaldeToFlag
}
