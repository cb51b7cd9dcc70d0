// Stand-in for WorkManager's generated WorkDatabase_Impl (not on the class path): the callback-list accessors the shared schema delegate calls.
package androidx.work.impl;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * Declared abstract here, so it cannot be instantiated, unlike Room's generated WorkDatabase_Impl,
 * which is a concrete class.
 */
public abstract class WorkDatabase_Impl extends RoomDatabase {
    public static List j(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List k(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List l(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List m(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List n(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List o(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List p(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List r(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    public static List s(WorkDatabase_Impl impl) { return impl.mCallbacks; }
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) { super.internalInitInvalidationTracker(db); }

    public static void q(WorkDatabase_Impl impl, SupportSQLiteDatabase db) { impl.mDatabase = db; }
}
