/*
 * Supplies Room with the insert SQL and the parameter binding for one of three entity tables,
 * chosen by kind: 0 for ConnectedDevice, 1 for PasswordManager, and any other value for SpeedTest.
 * Room calls createQuery to prepare the statement and bind once per entity, so both methods work
 * from the same kind, and the binding order must follow the column list of the chosen statement.
 */
package app.db.schema;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PasswordInsertBinder extends EntityInsertionAdapter<Object> {
    /**
     * Fixed at construction; createQuery and bind both switch on it, so one instance serves only
     * one table.
     */
    public final int kind;
    public PasswordInsertBinder(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:{
                // Rows that conflict are skipped without error. nullif turns a bound id of 0 into
                // NULL, so for an integer primary key SQLite picks a new rowid.
                return "INSERT OR IGNORE INTO `ConnectedDevice` (`devicename`,`deivceipaddress`,`status`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            case 1:{
                // A row with a matching key is replaced by the new values.
                return "INSERT OR REPLACE INTO `PasswordManager` (`time`,`color`,`title`,`account`,`username`,`password`,`website`,`notes`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            default:{
                // On a key conflict the statement fails and the error reaches the caller.
                return "INSERT OR ABORT INTO `SpeedTest` (`dateandtime`,`wifiname`,`downloadspeed`,`uploadspeed`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:{
                ConnectedDevice entity2 = (ConnectedDevice) entity;
                // Positions are 1-based and follow the column order in createQuery; the id goes
                // last to fill the nullif placeholder.
                statement.bindString(1, entity2.getDeviceName());
                statement.bindString(2, entity2.getDeviceIpAddress());
                // The boolean status is stored as 1 or 0.
                statement.bindLong(3, entity2.getStatus() ? 1L : 0L);
                statement.bindLong(4, entity2.getId());
                break;
            }

            case 1:{
                PasswordManager entity2 = (PasswordManager) entity;
                statement.bindString(1, entity2.getTime());
                statement.bindString(2, entity2.getColor());
                statement.bindString(3, entity2.getTitle());
                statement.bindString(4, entity2.getAccount());
                statement.bindString(5, entity2.getUsername());
                statement.bindString(6, entity2.getPassword());
                statement.bindString(7, entity2.getWebsite());
                statement.bindString(8, entity2.getNotes());
                statement.bindLong(9, entity2.getId());
                break;
            }

            default:{
                SpeedTest entity2 = (SpeedTest) entity;
                statement.bindString(1, entity2.getDateAndTime());
                statement.bindString(2, entity2.getWifiName());
                statement.bindString(3, entity2.getDownloadSpeed());
                statement.bindString(4, entity2.getUploadSpeed());
                statement.bindLong(5, entity2.getId());
                break;
            }
        }
    }
}
