// Stands in for Firebase's component-registration type (com.google.firebase.components.Component) that
// util2's library-version helpers build.
package components;

import java.util.ArrayList;
import java.util.List;

public final class ComponentDefinition<T> {
    public final Class<T> type;
    public final int kind;
    public final Object factory;
    public final List<Object> dependencies;

    private ComponentDefinition(Class<T> type, int kind, Object factory, List<Object> dependencies) {
        this.type = type;
        this.kind = kind;
        this.factory = factory;
        this.dependencies = dependencies;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        private final Class<T> componentType;
        private final List<Object> dependencies = new ArrayList<>();
        public int type;
        public Object factory;

        Builder(Class<T> componentType) {
            this.componentType = componentType;
        }

        public Builder<T> add(Object dependency) {
            dependencies.add(dependency);
            return this;
        }

        /**
         * Builds even with a null factory, where Firebase's Component.Builder.build throws
         * IllegalStateException.
         */
        public ComponentDefinition<T> build() {
            return new ComponentDefinition<>(componentType, type, factory, dependencies);
        }
    }
}
