/*
 * Handles "/schema/short_drama_video?series_id=&video_id=&name=&updated_count=&video_count=":
 * opens the short drama player (TVPlayActivity) on that episode from the top activity, as a web
 * page's web_open_player call does with the same names.
 */
package dramaschema

import android.net.Uri
import app.delegate.ActivityStateChecker
import com.daltavia.feature.member.tvplay.ui.TVPlayActivity
import scheme.SchemeHandler

class ShortDramaVideoSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity() ?: return
        TVPlayActivity.start(
            activity,
            uri.getQueryParameter("name"),
            uri.getQueryParameter("updated_count"),
            uri.getQueryParameter("video_count"),
            uri.getQueryParameter("video_id"),
            uri.getQueryParameter("series_id"),
        )
    }
}
