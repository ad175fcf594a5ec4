// Stand-in for room-rxjava3 (not served by the registry at 2.6.1): thrown when a query for a Single finds no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
