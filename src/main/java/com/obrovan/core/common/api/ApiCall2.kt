/*
 * A request whose reply is the ResponseBaseBean envelope, under the name the common API
 * interfaces use: it is network.ApiCall2 (Retrofit adapts it through ConverterFactories).
 */
package com.obrovan.core.common.api

typealias ApiCall2<T> = network.ApiCall2<T>
