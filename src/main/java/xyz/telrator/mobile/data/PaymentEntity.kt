/*
 * Room entity for one stored payment, keyed by paymentId, holding its amounts, status, category
 * and the approvedTs timestamp that PaymentDao orders and filters by.
 */
package xyz.telrator.mobile.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The indices back the approvedTs ordering and the combined status and approvedTs filters in
 * PaymentDao; announced starts false.
 */
@Entity(
    tableName = "payments",
    indices = [
        Index(value = ["approvedTs"]),
        Index(value = ["status", "approvedTs"]),
    ],
)
data class PaymentEntity(
    @PrimaryKey val paymentId: String,
    val collectorId: String,
    val accountName: String,
    val amount: Double,
    val grossAmount: Double,
    val netAmount: Double,
    val currencyId: String,
    val status: String,
    val eventType: String,
    val category: String,
    val paymentMethod: String,
    val payerEmail: String,
    val approvedTs: Long,
    val source: String,
    val announced: Boolean = false,
)
