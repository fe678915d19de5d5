/*
 * Copies values supplied by the injector into the fields of a PublishMomentActivity. inject asks
 * the injector for each named variable, giving its generic type and class. It writes the result to
 * the matching field only when both the value and the cast target are non-null. A field with no
 * supplied value keeps what it already held, so defaults set in the activity survive. The blocks
 * do not depend on each other, so their order only sets the order of the injector lookups.
 */
package com.daltavia.business.moment.publish.ui.publish

import route.InjectionType
import injection.InjectionBase
import injector.Injector
import source.InjectionSource
import annotation.Inject
import com.google.gson.reflect.TypeToken
import com.daltavia.feature.moment.common.bean.MomentTheme
import com.daltavia.feature.moment.common.bean.RecommendEntity

@Inject
class PublishMomentActivityInjection : InjectionBase<PublishMomentActivity>() {
    /**
     * Marks this injection as one whose target is an activity.
     */
    override val type: InjectionType get() = InjectionType.ACTIVITY

    // Each variable is requested even when the target is not a PublishMomentActivity
    override fun inject(target: Any, injector: Injector) {
        (target as? PublishMomentActivity).let {
            // The anonymous TypeToken subclass keeps the full generic type at runtime. For plain
            // String it adds nothing over String::class, but the Map lookup below depends on it.
            val value: String? = injector.getVariable(this, it, "photography_picture", object :
                TypeToken<String>() {}.type, String::class, InjectionSource.AUTO)
            // The null check on it covers a failed cast. A null value leaves mPicturePath as it
            // was rather than clearing it.
            if (value != null && it != null) it.mPicturePath = value
        }
        (target as? PublishMomentActivity).let {
            val value: String? = injector.getVariable(this, it, "photography_video", object :
                TypeToken<String>() {}.type, String::class, InjectionSource.AUTO)
            if (value != null && it != null) it.mVideoPath = value
        }
        (target as? PublishMomentActivity).let {
            // Map::class alone carries no key or value types, so the TypeToken is what tells the
            // injector to expect Map<String, String>.
            @Suppress("UNCHECKED_CAST")
            val value: Map<String, String>? = injector.getVariable(this, it, "create_moment_material", object :
                TypeToken<Map<String, String>>() {}.type, Map::class, InjectionSource.AUTO) as Map<String, String>?
            // resIds is replaced whole by the supplied map, and no entries are merged into an
            // existing one.
            if (value != null && it != null) it.resIds = value
        }
        (target as? PublishMomentActivity).let {
            val value: String? = injector.getVariable(this, it, "type", object :
                TypeToken<String>() {}.type, String::class, InjectionSource.AUTO)
            // The key "type" is looked up as a String and is stored in mType.
            if (value != null && it != null) it.mType = value
        }
        (target as? PublishMomentActivity).let {
            val value: RecommendEntity? = injector.getVariable(this, it, "share_topic_data", object :
                TypeToken<RecommendEntity>() {}.type, RecommendEntity::class, InjectionSource.AUTO)
            if (value != null && it != null) it.mShareTopicData = value
        }
        (target as? PublishMomentActivity).let {
            val value: RecommendEntity? = injector.getVariable(this, it, "selected_topic", object :
                TypeToken<RecommendEntity>() {}.type, RecommendEntity::class, InjectionSource.AUTO)
            if (value != null && it != null) it.mRecommendEntity = value
        }
        (target as? PublishMomentActivity).let {
            val value: MomentTheme? = injector.getVariable(this, it, "moment_theme", object :
                TypeToken<MomentTheme>() {}.type, MomentTheme::class, InjectionSource.AUTO)
            if (value != null && it != null) it.mMomentTheme = value
        }

        (target as? PublishMomentActivity).let {
            // The key is spelled creat_moment_refer_page here, and its value is stored in
            // referTitle.
            val value: String? = injector.getVariable(this, it, "creat_moment_refer_page", object :
                    TypeToken<String>() {}.type, String::class, InjectionSource.AUTO)
            if (value != null && it != null) it.referTitle = value
        }

        (target as? PublishMomentActivity).let {
            // Boolean? lets a missing value be told apart from false, so hasMeishe keeps its own
            // default when nothing is supplied.
            val value: Boolean? = injector.getVariable(this, it, "has_meishe", object :
                TypeToken<Boolean>() {}.type, Boolean::class, InjectionSource.AUTO)
            if (value != null && it != null) it.hasMeishe = value
        }

        (target as? PublishMomentActivity).let {
            val value: String? = injector.getVariable(this, it, "open_pictures", object :
                TypeToken<String>() {}.type, String::class, InjectionSource.AUTO)
            if (value != null && it != null) it.mOpenPictures = value
        }
    }
}
