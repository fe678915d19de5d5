package anim.callback

// 不含任何方法的标记接口
interface ListenerMarker
