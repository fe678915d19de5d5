/*
 * Fetches PK status through an optional SollaLinApi and maps the response into a new GaldeToFlag.
 */
package galdeto.repository

import app.galdeto.GaldeToFlag

import sollalin.SollaLinApi

class GaldeToShowsRepositoryImpl(private val dataSource: SollaLinApi?) : GaldeToShowsRepository {

    override suspend fun getSollaLin(cupidId: String): GaldeToFlag {
        val response = dataSource?.getSollaLin(cupidId)?.await(true)
        return GaldeToFlag().apply {
            // A null data source or a failed call leaves enabled false, and label is set to the H5
            // url only when pk_info is present.
            enabled = response?.isSuccess() ?: false

            if (response?.data()?.pk_info != null) {
                label = response.data()?.h5_url
            }
        }
    }
}
