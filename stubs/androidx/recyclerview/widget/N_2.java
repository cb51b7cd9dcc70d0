// Stand-in for an R8-merged class: emoji2's EmojiCompat.Config (b: its metadata loader).
package androidx.recyclerview.widget;

public class N_2 {
    public Object b;
}
