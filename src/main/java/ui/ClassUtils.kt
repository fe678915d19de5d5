/*
 * Compares exact runtime classes, so a subclass instance never matches its parent.
 */
package ui

/**
 * 检查2个对象是不是来自于同一个类
 */
fun isSameClass(a:Any,b:Any):Boolean{
    val aClass = a.javaClass
    val bClass = b.javaClass
    return aClass == bClass
}
