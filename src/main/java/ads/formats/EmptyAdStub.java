/*
 * Builds a BinderProxy with both constructor arguments null.
 */
package ads.formats;

public final class EmptyAdStub extends BinderProxy {
    protected EmptyAdStub() {
        super(null, null);
    }
}
