/*
 * Names of the standard and app-specific headers that requests carry.
 */
package com.talvelix.core.network

object HttpHeader {
  const val AUTHORIZATION = "Authorization"
  const val CONTENT_TYPE = "Content-Type"
  const val APP_VERSION = "x-app-version"
  const val APP_BUILD_CODE = "x-app-build-code"
  const val APP_OS = "x-app-os"
}
