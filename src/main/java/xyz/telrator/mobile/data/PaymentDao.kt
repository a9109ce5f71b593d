/*
 * Room data-access interface over the payments table. Inserts skip any row whose paymentId is
 * already stored. List and summary queries return rows newest-first by approvedTs, either as Flows
 * that emit again when the table changes or as one-shot suspend snapshots. Status filters treat an
 * empty string as "any status".
 */
package xyz.telrator.mobile.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PaymentDao {
    /**
     * IGNORE leaves an existing row with the same paymentId untouched, and Room then returns -1
     * instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIfAbsent(payment: PaymentEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllIfAbsent(payments: List<PaymentEntity>): List<Long>

    @Query("SELECT * FROM payments ORDER BY approvedTs DESC LIMIT :limit")
    fun observeRecent(limit: Int = 100): Flow<List<PaymentEntity>>

    /**
     * An empty collectorId turns the filter off, so '' returns all rows and 'abc' returns only
     * that collector's ones.
     */
    @Query("SELECT * FROM payments WHERE (:collectorId = '' OR collectorId = :collectorId) ORDER BY approvedTs DESC LIMIT :limit")
    fun observeRecentFiltered(collectorId: String, limit: Int = 100): Flow<List<PaymentEntity>>

    /**
     * COALESCE yields 0.0 rather than null when no row matches, and the aliases map the columns
     * onto TodaySummary. Approved or paid rows count, reversals don't; an empty collectorId means
     * every collector.
     */
    @Query(
        "SELECT COUNT(*) AS count, COALESCE(SUM(amount), 0.0) AS totalAmount FROM payments " +
            "WHERE approvedTs >= :sinceTs AND status IN ('approved','paid') AND eventType != 'payment_reversed' " +
            "AND (:collectorId = '' OR collectorId = :collectorId)",
    )
    fun observeTodaySummary(
        sinceTs: Long,
        collectorId: String = "",
    ): Flow<TodaySummary>

    @Query("SELECT * FROM payments WHERE approvedTs >= :sinceTs ORDER BY approvedTs DESC")
    suspend fun getPaymentsSince(sinceTs: Long): List<PaymentEntity>

    /**
     * The same rows as observeTodaySummary over every collector, read once.
     */
    @Query("SELECT COUNT(*) AS count, COALESCE(SUM(amount), 0.0) AS totalAmount FROM payments WHERE approvedTs >= :sinceTs AND status IN ('approved','paid') AND eventType != 'payment_reversed'")
    suspend fun getTodaySummarySnapshot(sinceTs: Long): TodaySummary

    @Query("SELECT * FROM payments ORDER BY approvedTs DESC LIMIT :limit")
    suspend fun getRecentSnapshot(limit: Int = 20): List<PaymentEntity>

    @Query("SELECT * FROM payments WHERE paymentId = :paymentId LIMIT 1")
    suspend fun findById(paymentId: String): PaymentEntity?

    @Query("UPDATE payments SET status = :status, eventType = :eventType, approvedTs = :approvedTs WHERE paymentId = :paymentId")
    suspend fun updateStatus(
        paymentId: String,
        status: String,
        eventType: String,
        approvedTs: Long,
    )

    @Query("UPDATE payments SET announced = 1 WHERE paymentId = :paymentId")
    suspend fun markAnnounced(paymentId: String)

    /**
     * Returns the number of rows removed; rows whose approvedTs equals cutoffEpochSec are kept.
     */
    @Query("DELETE FROM payments WHERE approvedTs < :cutoffEpochSec")
    suspend fun deleteOlderThan(cutoffEpochSec: Long): Int

    @Query("DELETE FROM payments")
    suspend fun clearAll()

    @Query("SELECT COUNT(*) FROM payments")
    suspend fun countAll(): Int
}
