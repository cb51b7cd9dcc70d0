// Stand-in for Room's TransactionExecutor (a(): schedule the next queued command).
package androidx.room;

public interface G_2 {
    void a();
}
