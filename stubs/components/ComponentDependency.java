// Stands in for Firebase's component dependency (com.google.firebase.components.Dependency).
package components;

public final class ComponentDependency {
    public final Class<?> type;

    private ComponentDependency(Class<?> type) {
        this.type = type;
    }

    public static ComponentDependency of(Class<?> type) {
        return new ComponentDependency(type);
    }
}
