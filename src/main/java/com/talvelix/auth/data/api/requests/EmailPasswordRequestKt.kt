/*
 * Maps email credentials onto the request body, reusing the email as username and the password for
 * both password fields.
 */
@file:JvmName("EmailPasswordRequestKt")

package com.talvelix.auth.data.api.requests

import com.talvelix.auth.domain.entities.AuthCredential
import java.util.Locale

fun AuthCredential.EmailPassword.toEmailPasswordRequest(): EmailPasswordRequest {
  return EmailPasswordRequest(
      username = email,
      email = email,
      password1 = password,
      password2 = password,
      locale = Locale.getDefault().language
  )
}
