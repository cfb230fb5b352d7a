/*
 * Tells Retrofit to use Call for service methods declared as Call<Response<Foo>>. It returns null
 * for any other return type, so other registered adapters can try it.
 */
package com.talvelix.core.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Retrofit

class CallAdapterFactory : retrofit2.CallAdapter.Factory() {
  override fun get(
    returnType: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): retrofit2.CallAdapter<*, *>? {

    // Non-Call return types are declined here, before any check that could throw.
    if (retrofit2.Call::class.java != getRawType(
        returnType
      )
    ) return null
    // A raw Call without a type argument is a declaration error, so it throws instead of returning
    // null.
    if (returnType !is ParameterizedType) throw IllegalStateException("return type must be parameterized as Call<Response<<Foo>> or Call<Response<out Foo>>")
    val responseType = retrofit2.CallAdapter.Factory.getParameterUpperBound(0, returnType)
    // A Call whose parameter is not Response, for example Call<Foo>, is left to other factories.
    if (retrofit2.CallAdapter.Factory.getRawType(responseType) != Response::class.java) return null
    if (responseType !is ParameterizedType) throw IllegalStateException("Response must be parameterized as Response<Foo> or Response<out Foo>")
    // The upper bound unwraps "out Foo" to Foo, and that type is the one the converter decodes.
    val bodyType =
      retrofit2.CallAdapter.Factory.getParameterUpperBound(0, responseType)
    return CallAdapter(bodyType)
  }

  private class CallAdapter(private val bodyType: Type) : retrofit2.CallAdapter<Any, retrofit2.Call<com.talvelix.core.network.Response<Any>>> {
    override fun responseType(): Type = bodyType

    override fun adapt(call: retrofit2.Call<Any>): retrofit2.Call<com.talvelix.core.network.Response<Any>> =
      Call<Any>(call)
  }
}
