/*
 * Presenter side of the register reception page: asks for a reception room for the page's source
 * material; the answer goes to the ReceptionView.
 */
package contract

interface ReceptionPresenter {
    fun requestReception(sourceMaterial: String?)
}
