// Stand-in for the media player library's Consumer.
package util;

public interface SearchSuggestionViewHolder<T> {
    void accept(T value);
}
