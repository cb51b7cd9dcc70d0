/*
 * Base for view bindings that holds the root view, reruns bindings on the main thread and fills a
 * slot array from a view tree. Subclasses supply executeBindings and hasPendingBindings.
 */
package binding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class BindingBase {
    private final View root;

    public BindingBase(final View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public void requestRebind() {
        // On the main thread the bindings run at once. From any other thread they are posted to
        // the main looper and run later.
        if (Looper.myLooper() == Looper.getMainLooper()) executeBindings();
        else new Handler(Looper.getMainLooper()).post(this::executeBindings);
    }

    /**
     * Walks the tree depth-first. For a tag "binding_3", substring(8) yields slot 3. A later match
     * overwrites an earlier one, and a non-numeric suffix throws NumberFormatException.
     */
    public static void mapBindings(final View view, final Object[] views, final SparseIntArray idToSlot, final boolean isRoot) {
        if (isRoot) views[0] = view;
        final Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) views[Integer.parseInt(((String) tag).substring(8))] = view;
        final int slot = idToSlot.get(view.getId(), -1);
        if (slot >= 0) views[slot] = view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) mapBindings(((ViewGroup) view).getChildAt(i), views, idToSlot, false);
        }
    }
}
