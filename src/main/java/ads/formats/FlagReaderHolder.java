/*
 * One atomically replaceable FlagStoreReader reference, null until something sets it.
 */
package ads.formats;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagReaderHolder {
    public static final AtomicReference<FlagStoreReader> reader = new AtomicReference<>();
}
