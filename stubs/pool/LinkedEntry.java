// Stand-in for Glide's GroupedLinkedMap.LinkedEntry.
package pool;

import java.util.List;

public class LinkedEntry {
    public final Object key;
    public List<Object> values;
    public LinkedEntry next = this;
    public LinkedEntry prev = this;

    public LinkedEntry(Object key) {
        this.key = key;
    }
}
