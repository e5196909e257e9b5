/*
 * Holds three order flags. Gson maps the JSON key IsReminderOrder to isReminderOrder.
 */
package com.obraro.esorder.bean

import com.google.gson.annotations.SerializedName

data class AbnormalInfo(
    var IsLock: Boolean,
    @SerializedName("IsReminderOrder") var isReminderOrder: Boolean,
    var IsCustomerComplaint: Boolean,
)
