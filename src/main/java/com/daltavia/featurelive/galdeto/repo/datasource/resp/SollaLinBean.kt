/*
 * Server answer of the cupid's SollaLin request (getSollaLin), read by the Gson converter. Fields
 * are added as screens read them.
 */
package com.daltavia.featurelive.galdeto.repo.datasource.resp

import java.io.Serializable

class SollaLinBean : Serializable {
    /** The cupid's PK, when one is on. */
    var pk_info: Any? = null
    /** The page the label opens. */
    var h5_url: String? = null
}
