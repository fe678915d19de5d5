/*
 * A request whose reply is the ResponseBaseBean envelope, under the name the apicall-package
 * interfaces use: it is network.ApiCall2 (Retrofit adapts it through ConverterFactories).
 */
package apicall

typealias ApiCall2<T> = network.ApiCall2<T>
