/*
 * Intent extra key and action that notifications put on MainActivity intents.
 */
@file:JvmName("MainAppKt")

package com.obraro.edinershop.business

const val MSG_ACTION_TYPE = "notificationActionType"
const val NOTIFICATION_ACTION = "mainActivity.action.jumpOrderFrag"
