package ads.formats;

import java.util.concurrent.Callable;

/**
 * A Callable whose call throws no checked exception.
 */
public interface DeferredTask extends Callable<Object> {
    @Override
    Object call();
}
