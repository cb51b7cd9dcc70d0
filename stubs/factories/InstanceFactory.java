// Stands in for Firebase's component factory returning a fixed instance (obfuscated lambda class).
package factories;

public final class InstanceFactory {
    public final Object instance;
    public final int kind;

    public InstanceFactory(Object instance, int kind) {
        this.instance = instance;
        this.kind = kind;
    }
}
