package com.obraro.base.http

const val BASE_URL_DEBUG = "http://api.debug.example/API/APP/"
const val BASE_URL_REAL = "https://api.example/API/APP/"
val BASE_URL = "http://api.debug.example/API/APP/"
