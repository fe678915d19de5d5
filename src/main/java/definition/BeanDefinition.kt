/*
 * Koin's bean definition, under the name the app's instance factories use.
 */
package definition

typealias BeanDefinition<T> = org.koin.core.definition.BeanDefinition<T>
