// Stand-in for an SDK internal work holder (no members used).
package tasks;

public class PendingWork {
}
