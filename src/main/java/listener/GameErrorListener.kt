/*
 * Errors of a PlayLink game (a GlobalErrorStatus code with its description) and the progress of
 * its package download.
 */
package listener

import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus

interface GameErrorListener {
    fun onGameError(errorCode: Int, description: String, exception: PlayLinkException)
    fun onDownloadStatusChanged(status: DownloadStatus)
}
