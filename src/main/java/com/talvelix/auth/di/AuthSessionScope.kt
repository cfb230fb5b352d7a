/*
 * Wraps Koin so that one auth-session scope can be declared in modules, created, looked up and
 * deleted. The scope's id and its qualifier both come from AUTH_SESSION. Lookups without OrNull in
 * their names need the scope to have been created first.
 */
package com.talvelix.auth.di

import org.koin.core.component.KoinComponent
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL

val AUTH_SESSION = named("AUTH_SESSION")
val AUTH_SESSION_USER_ID = named("AUTH_SESSION_USER_ID")
val AUTH_SESSION_API_DOMAIN = named("AUTH_SESSION_API_DOMAIN")

fun Module.authSessionScope(scopeSet: ScopeDSL.() -> Unit) = scope(AUTH_SESSION, scopeSet)

fun Scope.getAuthSessionScope() = getScope(AUTH_SESSION.value)
fun Scope.getAuthSessionScopeOrNull() = getKoin().getScopeOrNull(AUTH_SESSION.value)
/**
 * Runs the block with the session scope as its receiver, so session definitions resolve from that
 * scope and not from the caller's.
 */
fun <T> Scope.authSessionScope(definition: Scope.() -> T) = definition(getAuthSessionScope())

fun KoinComponent.createAuthSessionScope() = getKoin().createScope(AUTH_SESSION.value, AUTH_SESSION)
fun KoinComponent.getAuthSessionScopeOrNull() = getKoin().getScopeOrNull(AUTH_SESSION.value)
fun KoinComponent.deleteAuthSessionScope() = getKoin().deleteScope(AUTH_SESSION.value)
