package androidx.emoji2.text;

import android.util.SparseArray;

/** A node of the emoji codepoint trie: children by codepoint, and the emoji that ends here. */
public final class EmojiTrieNode {
    public final SparseArray<EmojiTrieNode> children;
    public EmojiMetadata data;

    public EmojiTrieNode(int defaultChildrenSize) {
        children = new SparseArray<>(defaultChildrenSize);
    }

    /** Adds the emoji's codepoints from start to end under this node. */
    public void put(EmojiMetadata emoji, int start, int end) {
        int codepoint = emoji.codepointAt(start);
        EmojiTrieNode node = children.get(codepoint);
        if (node == null) {
            node = new EmojiTrieNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(emoji, start + 1, end);
        } else {
            node.data = emoji;
        }
    }
}
