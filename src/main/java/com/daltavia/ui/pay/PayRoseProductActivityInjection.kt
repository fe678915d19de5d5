/*
 * Copies launch values into a PayRoseProductActivity. Each getVariable call looks up one key name
 * with the expected type, using InjectionSource.AUTO. A non-null result is assigned to the
 * matching property. A null result leaves that property at its current value. If the target is not
 * a PayRoseProductActivity, injective is null and nothing is assigned. The lookups still run in
 * that case, with a null object.
 */
package com.daltavia.ui.pay

import route.InjectionType
import injection.InjectionBase
import injector.Injector
import source.InjectionSource
import com.google.gson.reflect.TypeToken
import i.Inject

@Inject
public class PayRoseProductActivityInjection(
) : InjectionBase<PayRoseProductActivity>() {

  /**
   * It declares this injection as activity-level, so it applies to an activity target.
   */
  override val type: InjectionType get() = InjectionType.ACTIVITY

  override public fun inject(target: Any, injector: Injector): Unit {
    // The safe cast returns null rather than throwing for any other target type.
    val injective = target as? PayRoseProductActivity
    
    injector.getVariable(
        this,
        injective, 
        "action_from",
        object: TypeToken<String>(){}.getType(),
        String::class,
        InjectionSource.AUTO,
        
    )?.let {
        injective?.setActionFrom(it)
    }
    injector.getVariable(
        this,
        injective, 
        "scene_id",
        object: TypeToken<String>(){}.getType(),
        String::class,
        InjectionSource.AUTO,
        
    )?.let {
        injective?.setSceneId(it)
    }
    injector.getVariable(
        this,
        injective, 
        "video_room_mode",
        object: TypeToken<String>(){}.getType(),
        String::class,
        InjectionSource.AUTO,
        
    )?.let {
        injective?.setVideoRoomMode(it)
    }
    // This lookup and the next read integers, so their TypeToken and class are Int rather than
    // String.
    injector.getVariable(
        this,
        injective, 
        "rose_price",
        object: TypeToken<Int>(){}.getType(),
        Int::class,
        InjectionSource.AUTO,
        
    )?.let {
        injective?.setRose_price(it)
    }
    // The "price" key fills tvPlayPrice, not a property named price.
    injector.getVariable(
        this,
        injective, 
        "price",
        object: TypeToken<Int>(){}.getType(),
        Int::class,
        InjectionSource.AUTO,
        
    )?.let {
        injective?.setTvPlayPrice(it)
    }
    // The "source" key fills source_type.
    injector.getVariable(
        this,
        injective, 
        "source",
        object: TypeToken<String>(){}.getType(),
        String::class,
        InjectionSource.AUTO,
        
    )?.let {
        injective?.setSource_type(it)
    }
    injector.getVariable(
        this,
        injective, 
        "reception_type",
        object: TypeToken<String>(){}.getType(),
        String::class,
        InjectionSource.AUTO,
        
    )?.let {
        injective?.setReceptionType(it)
    }
  }
}
