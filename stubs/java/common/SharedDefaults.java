// Stand-in for an SDK internal shared default instance.
package common;

public class SharedDefaults {
    public static final SharedDefaults INSTANCE = new SharedDefaults();
}
