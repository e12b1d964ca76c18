// Stand-in for Play services' availability state.
package playservices;

import java.util.concurrent.atomic.AtomicBoolean;

public class PlayServicesState {
    public static final AtomicBoolean initialized = new AtomicBoolean();
}
