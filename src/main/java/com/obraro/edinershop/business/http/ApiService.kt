/*
 * Declares the ApiService interface, which has no members of its own.
 */
package com.obraro.edinershop.business.http

interface ApiService
