/*
 * Fills MatchMakerReceptionActivity2's videoRoomStr and from from the injector keys video_room_str
 * and page_from, declaring itself as an ACTIVITY injection. The private TypeToken subclasses
 * carry the nullable String type to getVariable. A field is assigned only when the injector
 * returns a non-null value and the target casts to this activity, so missing values leave the
 * existing field untouched.
 */
package com.daltavia.ui.matchmaker

import annotations.Inject
import injection.InjectionBase
import injector.Injector
import com.google.gson.reflect.TypeToken
import source.InjectionSource
import route.InjectionType

@Inject
class MatchMakerReceptionActivity2Injection : InjectionBase<MatchMakerReceptionActivity2>() {

    private class VideoRoomStrTypeToken : TypeToken<String?>() {}

    private class PageFromTypeToken : TypeToken<String?>() {}

    override val type: InjectionType
        get() = InjectionType.ACTIVITY

    override fun inject(
        target: Any,
        injector: Injector
    ) {
        // A target of another class becomes null here; getVariable is still called, but nothing is
        // assigned.
        val activity: MatchMakerReceptionActivity2? =
            target as? MatchMakerReceptionActivity2

        (injector.getVariable(
            this, activity, "video_room_str", VideoRoomStrTypeToken().getType(), String::class, InjectionSource.AUTO
        ) as String?)?.let { videoRoomStr ->
            activity?.let { t ->
                t.videoRoomStr = videoRoomStr
            }
        }

        (injector.getVariable(
            this, activity, "page_from", PageFromTypeToken().getType(), String::class, InjectionSource.AUTO
        ) as String?)?.let { from ->
            activity?.let { t ->
                t.from = from
            }
        }
    }
}
