/*
 * Copies launch values into a PayRoseProductActivity. Each getVariable call looks up one key name
 * with the expected type, using InjectionSource.AUTO. A non-null result is assigned to the
 * matching property. A null result leaves that property at its current value. If the target is not
 * a PayRoseProductActivity, injective is null and nothing is assigned. The lookups still run in
 * that case, with a null object.
 */
package com.daltavia.ui.pay

import Cb.InjectionType
import Lb.InjectionBase
import Mb.Injector
import Sb.InjectionSource
import com.google.gson.reflect.TypeToken
import i.Inject

@Inject
public class PayRoseProductActivityInjection(
) : InjectionBase<PayRoseProductActivity>() {

  /**
   * It declares this injection as activity-level, so it applies to an activity target.
   */
  override public fun getType(): InjectionType = InjectionType.ACTIVITY

  override public fun inject(target: Any, injector: Injector): Unit {
    // The safe cast returns null rather than throwing for any other target type.
    val injective = target as? PayRoseProductActivity
    
    injector.getVariable(
        caller = this,
        any = injective, 
        name = "action_from",
        type = object: TypeToken<String>(){}.getType(),
        clazz = String::class,
        injectionSource = InjectionSource.AUTO,
        
    )?.let {
        injective?.actionFrom = it
    }
    injector.getVariable(
        caller = this,
        any = injective, 
        name = "scene_id",
        type = object: TypeToken<String>(){}.getType(),
        clazz = String::class,
        injectionSource = InjectionSource.AUTO,
        
    )?.let {
        injective?.sceneId = it
    }
    injector.getVariable(
        caller = this,
        any = injective, 
        name = "video_room_mode",
        type = object: TypeToken<String>(){}.getType(),
        clazz = String::class,
        injectionSource = InjectionSource.AUTO,
        
    )?.let {
        injective?.videoRoomMode = it
    }
    // This lookup and the next read integers, so their TypeToken and class are Int rather than
    // String.
    injector.getVariable(
        caller = this,
        any = injective, 
        name = "rose_price",
        type = object: TypeToken<Int>(){}.getType(),
        clazz = Int::class,
        injectionSource = InjectionSource.AUTO,
        
    )?.let {
        injective?.rose_price = it
    }
    // The "price" key fills tvPlayPrice, not a property named price.
    injector.getVariable(
        caller = this,
        any = injective, 
        name = "price",
        type = object: TypeToken<Int>(){}.getType(),
        clazz = Int::class,
        injectionSource = InjectionSource.AUTO,
        
    )?.let {
        injective?.tvPlayPrice = it
    }
    // The "source" key fills source_type.
    injector.getVariable(
        caller = this,
        any = injective, 
        name = "source",
        type = object: TypeToken<String>(){}.getType(),
        clazz = String::class,
        injectionSource = InjectionSource.AUTO,
        
    )?.let {
        injective?.source_type = it
    }
    injector.getVariable(
        caller = this,
        any = injective, 
        name = "reception_type",
        type = object: TypeToken<String>(){}.getType(),
        clazz = String::class,
        injectionSource = InjectionSource.AUTO,
        
    )?.let {
        injective?.receptionType = it
    }
  }
}
