/*
 * Mutable record of one notification: action code, title, content, voice and message id.
 */
package com.obraro.base.entities

data class NotificationBean(
        var actionType: Int,
        var title: String,
        var content: String,
        var voice: String,
        var msgId: String
)
