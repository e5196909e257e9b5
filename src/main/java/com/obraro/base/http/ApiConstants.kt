package com.obraro.base.http

const val BASE_URL_DEBUG = "http://api.debug.example/API/APP/"
const val BASE_URL_REAL = "https://api.example/API/APP/"
// the setting edinershop.base_url points the app at another backend
val BASE_URL = System.getProperty("edinershop.base_url") ?: "http://api.debug.example/API/APP/"
