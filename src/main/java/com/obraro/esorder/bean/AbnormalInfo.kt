package com.obraro.esorder.bean

data class AbnormalInfo(
    var IsLock: Boolean,
    var IsReminderOrder: Boolean,
    var IsCustomerComplaint: Boolean,
)
