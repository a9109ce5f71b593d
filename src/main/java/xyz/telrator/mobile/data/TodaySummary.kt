/*
 * Row count and summed amount returned by PaymentDao's summary queries.
 */
package xyz.telrator.mobile.data

data class TodaySummary(
    val count: Int,
    val totalAmount: Double,
)
