/*
 * Runs PaymentDao against a fresh in-memory Room database for each test. The tests check duplicate
 * inserts, the filters of the today summary, status updates and the retention delete.
 */
package xyz.telrator.mobile.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.payment

@RunWith(RobolectricTestRunner::class)
class PaymentDaoTest {
    private lateinit var db: PaymentDatabase
    private lateinit var dao: PaymentDao

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PaymentDatabase::class.java).build()
        dao = db.paymentDao()
    }

    @After
    fun close() = db.close()

    @Test
    fun insertIfAbsentKeepsTheFirstRow() = runBlocking {
        assertEquals(true, dao.insertIfAbsent(payment("p1", amount = 10.0)) > 0)
        assertEquals(-1L, dao.insertIfAbsent(payment("p1", amount = 99.0)))
        // p1 already exists, so its slot is -1, and p2 becomes row 2; the first p1 keeps amount
        // 10.0, and only two rows exist.
        assertEquals(listOf(-1L, 2L), dao.insertAllIfAbsent(listOf(payment("p1"), payment("p2"))))
        assertEquals(10.0, dao.findById("p1")!!.amount, 0.0)
        assertEquals(2, dao.countAll())
    }

    @Test
    fun todaySummaryCountsApprovedAndPaidNotReversedSinceTheGivenTime() = runBlocking {
        dao.insertAllIfAbsent(
            listOf(
                payment("old", amount = 1000.0, approvedTs = 50),
                payment("a", amount = 10.0, approvedTs = 100),
                payment("b", amount = 20.0, approvedTs = 200, status = "paid", collectorId = "c2"),
                payment("pending", amount = 40.0, approvedTs = 300, status = "pending"),
                payment("rev", amount = 80.0, approvedTs = 300, eventType = "payment_reversed"),
            ),
        )
        // Since time 100: old is before it, pending has the wrong status and rev is a reversal.
        // That leaves a (10.0, approved) and b (20.0, paid), for 2 rows and 30.0. Limited to c2,
        // only b remains: 1 row, 20.0.
        assertEquals(TodaySummary(2, 30.0), dao.getTodaySummarySnapshot(100))
        assertEquals(TodaySummary(2, 30.0), dao.observeTodaySummary(100).first())
        assertEquals(TodaySummary(1, 20.0), dao.observeTodaySummary(100, "c2").first())
        assertEquals(listOf("b"), dao.observeRecentFiltered("c2").first().map { it.paymentId })
    }

    @Test
    fun updateStatusChangesStatusEventTypeAndTime() = runBlocking {
        dao.insertIfAbsent(payment("p1", approvedTs = 100))
        dao.updateStatus("p1", "refunded", "payment_reversed", 500)
        val row = dao.findById("p1")!!
        assertEquals(listOf("refunded", "payment_reversed", "qr"), listOf(row.status, row.eventType, row.category))
        assertEquals(500L, row.approvedTs)
        // Category is untouched, and the refunded reversal no longer counts, even from time 0.
        assertEquals(TodaySummary(0, 0.0), dao.getTodaySummarySnapshot(0))
    }

    @Test
    fun deleteOlderThanKeepsTheCutoffRow() = runBlocking {
        dao.insertAllIfAbsent(listOf(payment("a", approvedTs = 999), payment("b", approvedTs = 1000)))
        // Only the row strictly older than the cutoff goes: 999 is deleted and 1000 is kept.
        assertEquals(1, dao.deleteOlderThan(1000))
        assertEquals(listOf("b"), dao.getRecentSnapshot(10).map { it.paymentId })
        dao.clearAll()
        assertEquals(0, dao.countAll())
    }
}
