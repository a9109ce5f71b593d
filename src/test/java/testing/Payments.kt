package testing

import xyz.telrator.mobile.data.PaymentEntity

/** A stored payment with the fields the rules look at; the rest take plain values. */
fun payment(
    id: String,
    amount: Double = 100.0,
    approvedTs: Long = 1_000L,
    category: String = "qr",
    status: String = "approved",
    eventType: String = "payment_created",
    collectorId: String = "c1",
    accountName: String = "Kiosco",
) = PaymentEntity(
    paymentId = id,
    collectorId = collectorId,
    accountName = accountName,
    amount = amount,
    grossAmount = amount,
    netAmount = amount,
    currencyId = "ARS",
    status = status,
    eventType = eventType,
    category = category,
    paymentMethod = "account_money",
    payerEmail = "",
    approvedTs = approvedTs,
    source = "mqtt",
)
