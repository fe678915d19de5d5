/*
 * Does the same work for MatchMakerReceptionActivity: it reads video_room_str and page_from
 * through the injector as nullable Strings and reports the ACTIVITY injection type. Values are
 * passed through setVideoRoomStr and setFrom rather than direct field writes. A null result, or a
 * target that does not cast to MatchMakerReceptionActivity, leaves the activity unchanged.
 */
package com.daltavia.ui.matchmaker

import annotations.Inject
import injection.InjectionBase
import injector.Injector
import com.google.gson.reflect.TypeToken
import source.InjectionSource
import route.InjectionType

@Inject
class MatchMakerReceptionActivityInjection : InjectionBase<MatchMakerReceptionActivity>() {

    private class VideoRoomStrTypeToken : TypeToken<String?>() {}

    private class PageFromTypeToken : TypeToken<String?>() {}

    override val type: InjectionType
        get() = InjectionType.ACTIVITY

    override fun inject(
        target: Any,
        injector: Injector
    ) {
        // The safe cast yields null for other targets, which skips both setter calls.
        val activity: MatchMakerReceptionActivity? =
            target as? MatchMakerReceptionActivity

        (injector.getVariable(
            this, activity, "video_room_str", VideoRoomStrTypeToken().getType(), String::class, InjectionSource.AUTO
        ) as String?)?.let { videoRoomStr ->
            activity?.let { t ->
                t.setVideoRoomStr(videoRoomStr)
            }
        }

        (injector.getVariable(
            this, activity, "page_from", PageFromTypeToken().getType(), String::class, InjectionSource.AUTO
        ) as String?)?.let { from ->
            activity?.let { t ->
                t.setFrom(from)
            }
        }
    }
}
