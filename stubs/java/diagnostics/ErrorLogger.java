// Stand-in for a Play services error logger.
package diagnostics;

public interface ErrorLogger {
    void log(String message, Throwable t);
}
