/*
 * Builds, drops, opens and checks the SQLite schema of two Room databases; which one depends on
 * the constructor used: the connected-device database (ConnectedDevice, PasswordManager,
 * SpeedTest) or the WorkManager database (WorkSpec and the tables keyed to it). Every method
 * switches on kind and then casts database to the matching impl type, so those two fields must
 * stay paired. createTables and dropTables run DDL, onCreated and onOpened pass the database to
 * the impl and to its callback lists, and validateTables reads each live table and compares it
 * with the shape it expects.
 */
package app.db.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.work.impl.WorkDatabase_Impl;

import app.database.schema.Column;
import app.database.schema.ForeignKey;
import app.database.schema.Index;
import app.database.schema.TableInfo;
import app.db.callback.DatabaseCallback;
import app.db.helper.SchemaDelegate;
import app.db.util.SqlUtils;
import app.sqlite.SqlDatabase;

import com.app.wifispotsmater.wifimaps.masterwifi.db.ConnectedDevicesDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * One schema delegate per database; the shared switch keeps both schemas in a single class, with
 * any kind other than 0 handled as the WorkManager schema.
 */
public final class SchemaCallback extends SchemaDelegate {
    /**
     * Held as the RoomDatabase supertype but always cast back to the concrete impl whose
     * constructor set it, so code that reassigns it must also keep kind in step.
     */
    public final RoomDatabase database;
    // 0 serves the connected devices database, 1 the WorkManager database
    public final int kind;

    /**
     * Pairs kind 0 with the connected-device impl; the fixed values passed to the base constructor
     * are not used anywhere else in this class.
     */
    public SchemaCallback(ConnectedDevicesDatabase_Impl impl) {
        super(4, 1);
        this.kind = 0;
        this.database = impl;
    }

    /**
     * Pairs kind 1 with the WorkManager impl, the only value the default branches are written for.
     */
    public SchemaCallback(WorkDatabase_Impl impl) {
        super(12, 1);
        this.kind = 1;
        this.database = impl;
    }

    /**
     * Runs the CREATE statements for the chosen schema; IF NOT EXISTS on each one means running it
     * against a file that already has some of the tables skips those tables instead of failing.
     */
    @Override
    public void createTables(SqlDatabase db) {
        switch (this.kind) {
            case 0:
                // AUTOINCREMENT on the NOT NULL integer key lets SQLite assign ids that are never
                // reused, so inserts can leave id for the database to fill.
                db.execSql("CREATE TABLE IF NOT EXISTS `ConnectedDevice` (`devicename` TEXT NOT NULL, `deivceipaddress` TEXT NOT NULL, `status` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The UNIQUE index allows only one row per deivceipaddress value; inserting a
                // second row with the same address breaks the constraint unless the insert uses a
                // conflict strategy.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_ConnectedDevice_deivceipaddress` ON `ConnectedDevice` (`deivceipaddress`)");
                db.execSql("CREATE TABLE IF NOT EXISTS `PasswordManager` (`time` TEXT NOT NULL, `color` TEXT NOT NULL, `title` TEXT NOT NULL, `account` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `website` TEXT NOT NULL, `notes` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSql("CREATE TABLE IF NOT EXISTS `SpeedTest` (`dateandtime` TEXT NOT NULL, `wifiname` TEXT NOT NULL, `downloadspeed` TEXT NOT NULL, `uploadspeed` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table stores a single hash row that the database checks later; it is
                // not in dropTables, so it outlives a drop and its row is refreshed here.
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 overwrites the row left by an earlier run
                // instead of adding a second one, so the table keeps exactly one row.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '731eb8dc4b6223f83bde8219880f833d')");
                return;
            default:
                // Dependency names WorkSpec in its foreign keys before WorkSpec exists; SQLite
                // checks foreign keys only when rows change, so this creation order is accepted.
                db.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // Only input_merger_class_name, required_network_type and content_uri_triggers
                // leave out NOT NULL, and validateTables expects those same three to be nullable.
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                db.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference is the only WorkManager table without a foreign key to WorkSpec, so
                // its rows are not removed by cascades.
                db.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
        }
    }

    /**
     * Drops only the entity tables of the chosen schema, then goes through the callback list the
     * impl hands out for drops.
     */
    @Override
    public void dropTables(SqlDatabase db) {
        switch (this.kind) {
            case 0:
                db.execSql("DROP TABLE IF EXISTS `ConnectedDevice`");
                db.execSql("DROP TABLE IF EXISTS `PasswordManager`");
                db.execSql("DROP TABLE IF EXISTS `SpeedTest`");
                // A null list means no callbacks are registered, and the method returns without
                // doing anything more.
                List list = ConnectedDevicesDatabase_Impl.callbacksForDrop((ConnectedDevicesDatabase_Impl) this.database);
                if (list != null) {
                    Iterator it = list.iterator();
                    // The loop only calls getClass on each entry, so its only effect is a
                    // NullPointerException if an entry is null.
                    while (it.hasNext()) {
                        ((DatabaseCallback) it.next()).getClass();
                    }
                    return;
                }
                return;
            default:
                // Tables holding foreign keys to WorkSpec are dropped in a fixed order, with
                // Dependency first, and WorkSpec is dropped before its other child tables.
                db.execSql("DROP TABLE IF EXISTS `Dependency`");
                db.execSql("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSql("DROP TABLE IF EXISTS `WorkTag`");
                db.execSql("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSql("DROP TABLE IF EXISTS `WorkName`");
                db.execSql("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSql("DROP TABLE IF EXISTS `Preference`");
                WorkDatabase_Impl impl = (WorkDatabase_Impl) this.database;
                // The loop runs only when the first static lookup is non-null; it then takes its
                // size from a second lookup and its entries from a third.
                if (WorkDatabase_Impl.j(impl) != null) {
                    int size = WorkDatabase_Impl.k(impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) WorkDatabase_Impl.m(impl).get(i)).getClass();
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Called with a newly created database; it only touches the impl's create-callback list, with
     * no SQL of its own.
     */
    @Override
    public void onCreated(SqlDatabase db) {
        switch (this.kind) {
            case 0:
                // Same pattern as the drop path: a null list ends the method, otherwise each entry
                // is only type-checked through getClass.
                List list = ConnectedDevicesDatabase_Impl.callbacksForCreate((ConnectedDevicesDatabase_Impl) this.database);
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((DatabaseCallback) it.next()).getClass();
                    }
                    return;
                }
                return;
            default:
                WorkDatabase_Impl impl = (WorkDatabase_Impl) this.database;
                if (WorkDatabase_Impl.n(impl) != null) {
                    int size = WorkDatabase_Impl.o(impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) WorkDatabase_Impl.p(impl).get(i)).getClass();
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Gives the opened connection to the impl first, then sets up its invalidation tracker, then
     * runs the open callbacks, so the callbacks see a database that is already fully set up.
     */
    @Override
    public void onOpened(SqlDatabase db) {
        switch (this.kind) {
            case 0:
                ConnectedDevicesDatabase_Impl impl = (ConnectedDevicesDatabase_Impl) this.database;
                // Storing the connection on the impl comes before internalInitInvalidationTracker,
                // which receives the same db.
                ConnectedDevicesDatabase_Impl.setDatabase(impl, db);
                impl.internalInitInvalidationTracker(db);
                List list = ConnectedDevicesDatabase_Impl.callbacksForOpen(impl);
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        DatabaseCallback callback = (DatabaseCallback) it.next();
                        callback.getClass();
                        // Called once per listed callback with the opened db, after the getClass
                        // check on that entry.
                        DatabaseCallback.onOpened(db);
                    }
                    return;
                }
                return;
            default:
                WorkDatabase_Impl impl2 = (WorkDatabase_Impl) this.database;
                WorkDatabase_Impl.q(impl2, db);
                db.execSql("PRAGMA foreign_keys = ON");
                impl2.internalInitInvalidationTracker(db);
                if (WorkDatabase_Impl.r(impl2) != null) {
                    int size = WorkDatabase_Impl.s(impl2).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) WorkDatabase_Impl.l(impl2).get(i)).getClass();
                        DatabaseCallback.onOpened(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Both kinds run the same SqlUtils.prepare step on the database, so the switch only keeps the
     * pattern the other methods use.
     */
    @Override
    public void beforeMigration(SqlDatabase db) {
        switch (this.kind) {
            case 0:
                SqlUtils.prepare(db);
                return;
            default:
                SqlUtils.prepare(db);
                return;
        }
    }

    /**
     * Builds the expected TableInfo for each table, reads the real one with TableInfo.read and
     * compares them with equals; it returns at the first table that differs, so later tables are
     * not checked in that call.
     */
    @Override
    public ValidationResult validateTables(SqlDatabase db) {
        switch (this.kind) {
            case 0:
                // Each map's capacity equals its column count: 4 here, 9 for PasswordManager, 5
                // for SpeedTest.
                HashMap hashMap = new HashMap(4);
                // The first argument matches the column's place in the primary key (0 for non-key
                // columns, 1 for id), and the boolean matches NOT NULL in the CREATE statement.
                hashMap.put("devicename", new Column(0, "devicename", "TEXT", null, true, 1));
                hashMap.put("deivceipaddress", new Column(0, "deivceipaddress", "TEXT", null, true, 1));
                hashMap.put("status", new Column(0, "status", "INTEGER", null, true, 1));
                hashMap.put("id", new Column(1, "id", "INTEGER", null, true, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                // The four-argument form with true marks the index as unique with one ASC column,
                // matching the CREATE UNIQUE INDEX in createTables.
                hashSet2.add(new Index("index_ConnectedDevice_deivceipaddress", true, Arrays.asList("deivceipaddress"), Arrays.asList("ASC")));
                TableInfo tableInfo = new TableInfo("ConnectedDevice", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(db, "ConnectedDevice");
                // On a mismatch the message gives the table, its entity class and both renderings,
                // Expected and Found, so the differing column or index can be read off directly.
                if (!tableInfo.equals(read)) {
                    return new ValidationResult(false, "ConnectedDevice(com.app.wifispotsmater.wifimaps.masterwifi.db.ConnectedDevice).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(9);
                hashMap2.put("time", new Column(0, "time", "TEXT", null, true, 1));
                hashMap2.put("color", new Column(0, "color", "TEXT", null, true, 1));
                hashMap2.put("title", new Column(0, "title", "TEXT", null, true, 1));
                hashMap2.put("account", new Column(0, "account", "TEXT", null, true, 1));
                hashMap2.put("username", new Column(0, "username", "TEXT", null, true, 1));
                hashMap2.put("password", new Column(0, "password", "TEXT", null, true, 1));
                hashMap2.put("website", new Column(0, "website", "TEXT", null, true, 1));
                hashMap2.put("notes", new Column(0, "notes", "TEXT", null, true, 1));
                hashMap2.put("id", new Column(1, "id", "INTEGER", null, true, 1));
                // PasswordManager has no foreign keys or indexes, so both sets are empty, and an
                // extra index on the real table makes equals fail.
                TableInfo tableInfo2 = new TableInfo("PasswordManager", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(db, "PasswordManager");
                if (!tableInfo2.equals(read2)) {
                    return new ValidationResult(false, "PasswordManager(com.app.wifispotsmater.wifimaps.masterwifi.db.PasswordManager).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(5);
                hashMap3.put("dateandtime", new Column(0, "dateandtime", "TEXT", null, true, 1));
                hashMap3.put("wifiname", new Column(0, "wifiname", "TEXT", null, true, 1));
                hashMap3.put("downloadspeed", new Column(0, "downloadspeed", "TEXT", null, true, 1));
                hashMap3.put("uploadspeed", new Column(0, "uploadspeed", "TEXT", null, true, 1));
                hashMap3.put("id", new Column(1, "id", "INTEGER", null, true, 1));
                TableInfo tableInfo3 = new TableInfo("SpeedTest", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(db, "SpeedTest");
                if (!tableInfo3.equals(read3)) {
                    return new ValidationResult(false, "SpeedTest(com.app.wifispotsmater.wifimaps.masterwifi.db.SpeedTest).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // Reached only after all three tables matched; a null message goes with a valid
                // result.
                return new ValidationResult(true, null);
            default:
                HashMap hashMap4 = new HashMap(2);
                // The composite key PRIMARY KEY(work_spec_id, prerequisite_id) appears as
                // positions 1 and 2, in the order the CREATE statement lists them.
                hashMap4.put("work_spec_id", new Column(1, "work_spec_id", "TEXT", null, true, 1));
                hashMap4.put("prerequisite_id", new Column(2, "prerequisite_id", "TEXT", null, true, 1));
                HashSet hashSet3 = new HashSet(2);
                // Each foreign key lists the parent table, the ON DELETE and ON UPDATE actions,
                // the child columns and the parent columns, and must agree with the CASCADE
                // clauses in createTables.
                hashSet3.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                hashSet3.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet hashSet4 = new HashSet(2);
                // The two-argument Index form is used for the plain, non-unique indexes in
                // createTables.
                hashSet4.add(new Index("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                hashSet4.add(new Index("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                TableInfo tableInfo4 = new TableInfo("Dependency", hashMap4, hashSet3, hashSet4);
                TableInfo read4 = TableInfo.read(db, "Dependency");
                if (!tableInfo4.equals(read4)) {
                    return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                // WorkSpec has 25 columns, so the capacity of 25 matches the 25 puts that follow.
                HashMap hashMap5 = new HashMap(25);
                hashMap5.put("id", new Column(1, "id", "TEXT", null, true, 1));
                hashMap5.put("state", new Column(0, "state", "INTEGER", null, true, 1));
                hashMap5.put("worker_class_name", new Column(0, "worker_class_name", "TEXT", null, true, 1));
                // False here marks a nullable column, matching input_merger_class_name being
                // declared TEXT without NOT NULL.
                hashMap5.put("input_merger_class_name", new Column(0, "input_merger_class_name", "TEXT", null, false, 1));
                hashMap5.put("input", new Column(0, "input", "BLOB", null, true, 1));
                hashMap5.put("output", new Column(0, "output", "BLOB", null, true, 1));
                hashMap5.put("initial_delay", new Column(0, "initial_delay", "INTEGER", null, true, 1));
                hashMap5.put("interval_duration", new Column(0, "interval_duration", "INTEGER", null, true, 1));
                hashMap5.put("flex_duration", new Column(0, "flex_duration", "INTEGER", null, true, 1));
                hashMap5.put("run_attempt_count", new Column(0, "run_attempt_count", "INTEGER", null, true, 1));
                hashMap5.put("backoff_policy", new Column(0, "backoff_policy", "INTEGER", null, true, 1));
                hashMap5.put("backoff_delay_duration", new Column(0, "backoff_delay_duration", "INTEGER", null, true, 1));
                hashMap5.put("period_start_time", new Column(0, "period_start_time", "INTEGER", null, true, 1));
                hashMap5.put("minimum_retention_duration", new Column(0, "minimum_retention_duration", "INTEGER", null, true, 1));
                hashMap5.put("schedule_requested_at", new Column(0, "schedule_requested_at", "INTEGER", null, true, 1));
                hashMap5.put("run_in_foreground", new Column(0, "run_in_foreground", "INTEGER", null, true, 1));
                hashMap5.put("out_of_quota_policy", new Column(0, "out_of_quota_policy", "INTEGER", null, true, 1));
                // required_network_type is nullable like the other two WorkSpec columns declared
                // without NOT NULL.
                hashMap5.put("required_network_type", new Column(0, "required_network_type", "INTEGER", null, false, 1));
                hashMap5.put("requires_charging", new Column(0, "requires_charging", "INTEGER", null, true, 1));
                hashMap5.put("requires_device_idle", new Column(0, "requires_device_idle", "INTEGER", null, true, 1));
                hashMap5.put("requires_battery_not_low", new Column(0, "requires_battery_not_low", "INTEGER", null, true, 1));
                hashMap5.put("requires_storage_not_low", new Column(0, "requires_storage_not_low", "INTEGER", null, true, 1));
                hashMap5.put("trigger_content_update_delay", new Column(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
                hashMap5.put("trigger_max_content_delay", new Column(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
                hashMap5.put("content_uri_triggers", new Column(0, "content_uri_triggers", "BLOB", null, false, 1));
                // WorkSpec has no foreign keys of its own, since the other tables refer to it.
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(2);
                hashSet6.add(new Index("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                hashSet6.add(new Index("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                TableInfo tableInfo5 = new TableInfo("WorkSpec", hashMap5, hashSet5, hashSet6);
                TableInfo read5 = TableInfo.read(db, "WorkSpec");
                if (!tableInfo5.equals(read5)) {
                    return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                HashMap hashMap6 = new HashMap(2);
                hashMap6.put("tag", new Column(1, "tag", "TEXT", null, true, 1));
                hashMap6.put("work_spec_id", new Column(2, "work_spec_id", "TEXT", null, true, 1));
                HashSet hashSet7 = new HashSet(1);
                hashSet7.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet8 = new HashSet(1);
                hashSet8.add(new Index("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                TableInfo tableInfo6 = new TableInfo("WorkTag", hashMap6, hashSet7, hashSet8);
                TableInfo read6 = TableInfo.read(db, "WorkTag");
                if (!tableInfo6.equals(read6)) {
                    return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                HashMap hashMap7 = new HashMap(2);
                hashMap7.put("work_spec_id", new Column(1, "work_spec_id", "TEXT", null, true, 1));
                hashMap7.put("system_id", new Column(0, "system_id", "INTEGER", null, true, 1));
                HashSet hashSet9 = new HashSet(1);
                hashSet9.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // SystemIdInfo has a foreign key but no index, so the index set is empty, unlike
                // WorkTag and WorkName.
                TableInfo tableInfo7 = new TableInfo("SystemIdInfo", hashMap7, hashSet9, new HashSet(0));
                TableInfo read7 = TableInfo.read(db, "SystemIdInfo");
                if (!tableInfo7.equals(read7)) {
                    return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
                HashMap hashMap8 = new HashMap(2);
                hashMap8.put("name", new Column(1, "name", "TEXT", null, true, 1));
                hashMap8.put("work_spec_id", new Column(2, "work_spec_id", "TEXT", null, true, 1));
                HashSet hashSet10 = new HashSet(1);
                hashSet10.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet11 = new HashSet(1);
                hashSet11.add(new Index("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                TableInfo tableInfo8 = new TableInfo("WorkName", hashMap8, hashSet10, hashSet11);
                TableInfo read8 = TableInfo.read(db, "WorkName");
                if (!tableInfo8.equals(read8)) {
                    return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                HashMap hashMap9 = new HashMap(2);
                hashMap9.put("work_spec_id", new Column(1, "work_spec_id", "TEXT", null, true, 1));
                hashMap9.put("progress", new Column(0, "progress", "BLOB", null, true, 1));
                HashSet hashSet12 = new HashSet(1);
                hashSet12.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                TableInfo tableInfo9 = new TableInfo("WorkProgress", hashMap9, hashSet12, new HashSet(0));
                TableInfo read9 = TableInfo.read(db, "WorkProgress");
                if (!tableInfo9.equals(read9)) {
                    return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                }
                HashMap hashMap10 = new HashMap(2);
                hashMap10.put("key", new Column(1, "key", "TEXT", null, true, 1));
                // long_value is the only nullable column in Preference, matching its CREATE
                // statement, where only key is NOT NULL.
                hashMap10.put("long_value", new Column(0, "long_value", "INTEGER", null, false, 1));
                TableInfo tableInfo10 = new TableInfo("Preference", hashMap10, new HashSet(0), new HashSet(0));
                TableInfo read10 = TableInfo.read(db, "Preference");
                if (!tableInfo10.equals(read10)) {
                    return new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
                }
                // All seven WorkManager tables matched, so the schema is reported valid.
                return new ValidationResult(true, null);
        }
    }
}
