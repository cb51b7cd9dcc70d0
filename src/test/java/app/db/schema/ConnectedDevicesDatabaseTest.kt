/*
 * Robolectric tests for the Room database built in memory. Password entries are inserted, read
 * back in insertion order, updated by id and deleted. The view model's update replaces the entry
 * found by its old title. Speed tests round-trip and delete, and device inserts are checked
 * against what the device query returns. The last test checks that the schema callback accepts the
 * created tables and rejects an altered SpeedTest table. JUnit creates a new instance per test, so
 * each test gets a fresh database.
 */
package app.db.schema

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.app.wifispotsmater.wifimaps.masterwifi.db.ConnectedDevicesDatabase
import com.app.wifispotsmater.wifimaps.masterwifi.db.ConnectedDevicesDatabase_Impl
import app.wifi.tasks.DeviceViewModel
import com.app.wifispotsmater.wifimaps.masterwifi.repo.ConnectedDeviceRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectedDevicesDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ConnectedDevicesDatabase::class.java).build()

    /**
     * Closes the in-memory database after each test.
     */
    @After
    fun close() = db.close()

    @Test
    fun passwordQueriesInsertUpdateDelete() = runBlocking {
        val dao = db.passwordmanagerdao()
        dao.insertPassword(PasswordManager("10:00 AM", "#FF0000", "Mail", "mail.example", "ann", "pw1", "", ""))
        dao.insertPassword(PasswordManager("11:00 AM", "#00FF00", "Bank", "bank.example", "bob", "pw2", "", ""))
        val saved = dao.allPasswords.first()
        // The first query returns rows in insertion order, so saved[0] is Mail and saved[1] is
        // Bank.
        assertEquals(listOf("Mail", "Bank"), saved.map { it.getTitle() })
        // The update is keyed by the first entry's id, so that row changes in place. Only title,
        // password and color are checked afterwards.
        dao.updatePassword(saved[0].getId(), "12:00 PM", "#0000FF", "Mail2", "a", "u", "pw3", "w", "n")
        dao.deleteEntries(listOf(saved[1]))
        // single() throws unless exactly one row remains, so this also checks that deleting Bank
        // left Mail2 alone.
        val left = dao.allPasswords.first().single()
        assertEquals(listOf("Mail2", "pw3", "#0000FF"), listOf(left.getTitle(), left.getPassword(), left.getColor()))
    }

    @Test
    fun viewModelUpdatesTheEntryWithTheOldTitle() = runBlocking {
        // The view model is built on the same DAOs, so its writes land in this test's database.
        val vm = DeviceViewModel(ConnectedDeviceRepository(db.connecteddevicedao(), db.passwordmanagerdao(), db.speedtestdao()))
        db.passwordmanagerdao().insertPassword(PasswordManager("t", "#FF0000", "Old", "a", "u", "p", "w", "n"))
        vm.update("Old", PasswordManager("t2", "#00FF00", "New", "a2", "u2", "p2", "w2", "n2"))
        // The update is not awaited here, so the test polls every 20 ms for up to 5 s. withTimeout
        // throws if the title never becomes New.
        withTimeout(5_000) { while (db.passwordmanagerdao().allPasswords.first().single().getTitle() != "New") delay(20) }
        assertEquals("p2", db.passwordmanagerdao().allPasswords.first().single().getPassword())
    }

    @Test
    fun speedTestsAndDevices() = runBlocking {
        db.speedtestdao().insert(SpeedTest("d", "home", "10", "5"))
        val tests = db.speedtestdao().allSpeedTests.first()
        assertEquals("home", tests.single().getWifiName())
        // Deleting the rows just read must leave the speed test table empty.
        db.speedtestdao().deleteEntries(tests)
        assertTrue(db.speedtestdao().allSpeedTests.first().isEmpty())
        db.connecteddevicedao().insertDevices(arrayListOf(ConnectedDevice("a", "10.0.0.2", true), ConnectedDevice("b", "10.0.0.2", false)))
        assertEquals(listOf("a"), db.connecteddevicedao().getAllConnectedDevices().first().map { it.getDeviceName() })
    }

    @Test
    fun schemaValidatesAgainstImpl() {
        val sqlite = db.openHelper.writableDatabase
        // The callback checks the open database against the table layout known to the generated
        // implementation.
        val schema = SchemaCallback(db as ConnectedDevicesDatabase_Impl)
        assertTrue(schema.onValidateSchema(sqlite).isValid)
        // Replacing SpeedTest with a two-column table makes the same check report the schema
        // invalid.
        sqlite.execSQL("DROP TABLE `SpeedTest`")
        sqlite.execSQL("CREATE TABLE `SpeedTest` (`dateandtime` TEXT, `id` INTEGER PRIMARY KEY)")
        assertFalse(schema.onValidateSchema(sqlite).isValid)
    }
}
