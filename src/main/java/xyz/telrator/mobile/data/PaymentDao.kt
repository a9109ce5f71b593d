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
    suspend fun insertAllIfAbsent(payments: List<PaymentEntity>)

    @Query("SELECT * FROM payments ORDER BY approvedTs DESC LIMIT :limit")
    fun observeRecent(limit: Int = 100): Flow<List<PaymentEntity>>

    /**
     * An empty status turns the filter off, so '' returns all rows and 'approved' returns only
     * approved ones.
     */
    @Query("SELECT * FROM payments WHERE (:status = '' OR status = :status) ORDER BY approvedTs DESC LIMIT :limit")
    fun observeRecentFiltered(status: String, limit: Int = 100): Flow<List<PaymentEntity>>

    /**
     * COALESCE yields 0.0 rather than null when no row matches, and the aliases map the columns
     * onto TodaySummary.
     */
    @Query(
        "SELECT COUNT(*) AS count, COALESCE(SUM(amount), 0.0) AS totalAmount FROM payments " +
            "WHERE approvedTs >= :since AND (:status = '' OR status = :status)",
    )
    fun observeTodaySummary(
        since: Long,
        status: String = "",
    ): Flow<TodaySummary>

    @Query("SELECT * FROM payments WHERE approvedTs >= :since ORDER BY approvedTs DESC")
    suspend fun getPaymentsSince(since: Long): List<PaymentEntity>

    /**
     * Unlike observeTodaySummary, this query always counts only rows with status 'approved'.
     */
    @Query("SELECT COUNT(*) AS count, COALESCE(SUM(amount), 0.0) AS totalAmount FROM payments WHERE approvedTs >= :startOfDay AND status = 'approved'")
    suspend fun getTodaySummarySnapshot(startOfDay: Long): TodaySummary

    @Query("SELECT * FROM payments ORDER BY approvedTs DESC LIMIT :limit")
    suspend fun getRecentSnapshot(limit: Int = 20): List<PaymentEntity>

    @Query("SELECT * FROM payments WHERE paymentId = :paymentId LIMIT 1")
    suspend fun findById(paymentId: String): PaymentEntity?

    @Query("UPDATE payments SET status = :status, category = :category, approvedTs = :approvedTs WHERE paymentId = :paymentId")
    suspend fun updateStatus(
        paymentId: String,
        status: String,
        category: String,
        approvedTs: Long,
    )

    @Query("UPDATE payments SET announced = 1 WHERE paymentId = :paymentId")
    suspend fun markAnnounced(paymentId: String)

    /**
     * Returns the number of rows removed; rows whose approvedTs equals olderThan are kept.
     */
    @Query("DELETE FROM payments WHERE approvedTs < :olderThan")
    suspend fun deleteOlderThan(olderThan: Long): Int

    @Query("DELETE FROM payments")
    suspend fun clearAll(): Int

    @Query("SELECT COUNT(*) FROM payments")
    suspend fun countAll(): Int
}
