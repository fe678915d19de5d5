package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo

// 持有用于生成修饰元素的工厂
open class GiftSendOptions(
    inspectorInfo: InspectorInfo.() -> Unit,
    val factory: Lazy.(Composer?, Int) -> Lazy
) : Lazy.Element, InspectorValueInfo(inspectorInfo)
