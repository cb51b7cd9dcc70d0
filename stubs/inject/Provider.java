// Stand-in for the javax/dagger Provider interface under the name the network settings helper implements.
package inject;

public interface Provider {
    Object get();
}
