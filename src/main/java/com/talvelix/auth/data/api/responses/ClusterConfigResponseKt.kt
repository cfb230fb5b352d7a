/*
 * Holds the fixed domain string that toAuthToken puts into every AuthToken.
 */
package com.talvelix.auth.data.api.responses

const val API_DOMAIN = "api.vendor.example"
