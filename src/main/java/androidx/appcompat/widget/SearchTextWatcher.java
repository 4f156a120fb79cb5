/*
 * Only afterTextChanged does any work. It switches the search screen between history and
 * suggestions as the text changes.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.search.SearchFragment;

/** Watches the search box: an empty box shows the history (in place of the suggestions), typed words show suggestions. */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;
    public final int kind;

    public SearchTextWatcher(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Does nothing once the fragment's binding is gone, or while the box lacks focus, so text
        // set on an unfocused box loads nothing.
        if (fragment.binding == null || !((View) fragment.binding.searchEdit).hasFocus()) {
            return;
        }
        // The text is trimmed, so "   " counts as empty: the clear button and the suggestion
        // container are hidden and the history is loaded.
        boolean empty = text.toString().trim().isEmpty();
        ((View) fragment.binding.searchClear).setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            ((View) ((holder.MultiBinding) fragment.binding.suggestionLayout).container).setVisibility(View.GONE);
            fragment.loadSearchHistory();
        } else {
            fragment.loadSuggestions();
        }
    }
}
