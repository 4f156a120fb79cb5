/*
 * Binds the new-playlist dialog: a cancel icon, a confirm text button, a title and two edit texts.
 * inflate builds dialog_new_playlist without a parent and looks up seven ids. content and
 * main_content must exist with their expected types, but only five views reach the constructor,
 * which stores them next to the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.uband.mp3.and.R;

import app.media.util.MediaUtilsKt;
import app.text.StringDecoder;

public final class NewPlaylistBinding {
    public final ConstraintLayout rootView;

    /**
     * Icon found under R.id.dialog_cancel.
     */
    public final AppCompatImageView cancelButton;

    /**
     * Text view found under R.id.dialog_confirm, used as the confirm button.
     */
    public final AppCompatTextView confirmButton;

    /**
     * Edit text found under R.id.dialog_content.
     */
    public final AppCompatEditText contentInput;

    public final AppCompatTextView titleView;

    /**
     * Found under R.id.text_limit. Despite its name, it is an editable AppCompatEditText, not a
     * label.
     */
    public final AppCompatEditText textLimitInput;

    // variant is accepted but not stored
    public NewPlaylistBinding(ConstraintLayout rootView,
            AppCompatImageView cancelButton, AppCompatTextView confirmButton,
            AppCompatEditText contentInput, AppCompatTextView titleView,
            AppCompatEditText textLimitInput, int variant) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentInput = contentInput;
        this.titleView = titleView;
        this.textLimitInput = textLimitInput;
    }

    /**
     * A null parent means the root's layout_ attributes are not applied, and the view is returned
     * unattached.
     */
    public static NewPlaylistBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_new_playlist, null, false);
        int id = R.id.content;
        // id is reassigned before each lookup, so a break leaves it holding the id that was not
        // found. For example, a missing dialog_title yields a message naming R.id.dialog_title.
        missingId: {
            // content must be present as a LinearLayoutCompat, and later main_content as a
            // ConstraintLayout. Otherwise inflate fails, even though neither one is passed on.
            LinearLayoutCompat content = (LinearLayoutCompat) MediaUtilsKt.findViewByIdDeep(id, root);
            if (content == null) {
                break missingId;
            }

            id = R.id.dialog_cancel;
            AppCompatImageView cancelButton = (AppCompatImageView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.dialog_confirm;
            AppCompatTextView confirmButton = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            AppCompatEditText contentInput = (AppCompatEditText) MediaUtilsKt.findViewByIdDeep(id, root);
            if (contentInput == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            AppCompatTextView titleView = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.main_content;
            ConstraintLayout mainContent = (ConstraintLayout) MediaUtilsKt.findViewByIdDeep(id, root);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.text_limit;
            AppCompatEditText textLimitInput = (AppCompatEditText) MediaUtilsKt.findViewByIdDeep(id, root);
            if (textLimitInput == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout for this cast. The trailing 0 fills the
            // variant parameter.
            return new NewPlaylistBinding((ConstraintLayout) root, cancelButton, confirmButton,
                    contentInput, titleView, textLimitInput, 0);
        }
        // The failing id's resource name is appended to the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
