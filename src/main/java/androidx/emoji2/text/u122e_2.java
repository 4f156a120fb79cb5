package androidx.emoji2.text;

import android.util.SparseArray;

/** A node of the emoji codepoint trie: children by codepoint, and the emoji that ends here. */
public final class u122e_2 {
    public final SparseArray<u122e_2> children;
    public u115e_2 data;

    public u122e_2(int defaultChildrenSize) {
        children = new SparseArray<>(defaultChildrenSize);
    }

    /** Adds the emoji's codepoints from start to end under this node. */
    public void ಪ(u115e_2 emoji, int start, int end) {
        int codepoint = emoji.codepointAt(start);
        u122e_2 node = children.get(codepoint);
        if (node == null) {
            node = new u122e_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.ಪ(emoji, start + 1, end);
        } else {
            node.data = emoji;
        }
    }
}
