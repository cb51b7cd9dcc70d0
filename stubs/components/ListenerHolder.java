// Stand-in for Firebase components' LazySet: values once resolved, providers queued until then.
package components;

import java.util.HashSet;
import java.util.Set;

public class ListenerHolder {
    public Set<Object> values;
    public final Set<providers.ResultEvent> pendingProviders = new HashSet<>();
}
