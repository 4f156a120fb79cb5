package app.musicmenu;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.uband.mp3.and.R;

import app.text.StringDecoder;
import app.ui.binding.NewPlaylistBinding;

/**
 * TextWatcher implementation that provides real-time character counting and dynamic UI updates.
 *
 * <p>This watcher monitors text input changes and performs three primary tasks:</p>
 * <ul>
 *   <li>Updates character count display</li>
 *   <li>Enforces character limits (100 chars) by truncating input</li>
 *   <li>Enables/disables confirmation button based on input emptiness</li>
 * </ul>
 *
 * <p>The index field selects the branch executed in afterTextChanged; all branches
 * currently behave the same.</p>
 */
public final class CharCounterWatcher implements TextWatcher {
  // Selects the branch executed in afterTextChanged
  public final int index;

  // Binding that holds the input, the counter and the confirm button
  public final Object target;

  // Context for accessing resources like color values
  public final Context context;

  /**
   * Creates a new CharCounterWatcher with specified index and context.
   *
   * @param index Selects the branch executed in afterTextChanged
   * @param context Used to access color resources for character count display
   * @param target The binding that holds the input, counter and confirm button
   */
  public CharCounterWatcher(int index, Context context, NewPlaylistBinding target) {
    this.index = index;
    this.target = target;
    this.context = context;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // No action needed before text change in this implementation
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // No action needed; the work is done in afterTextChanged
  }

  /**
   * Handles text change completion and updates UI elements.
   *
   * <p>The method performs these operations in sequence:</p>
   * <ol>
   *   <li>Enables/disables confirmation button based on input emptiness</li>
   *   <li>Updates character count display</li>
   *   <li>Enforces 100 character limit by truncating input if needed</li>
   *   <li>Changes character count color when limit is reached</li>
   * </ol>
   *
   * @param editable The updated text content
   */
  @Override
  public void afterTextChanged(Editable editable) {
    switch (index) {
      case 0:
        {
          // Enable confirm button only when text is not empty
          if (editable.toString().length() > 0) {
            ((NewPlaylistBinding) target).confirmButton.setEnabled(true);
          } else {
            ((NewPlaylistBinding) target).confirmButton.setEnabled(false);
          }

          // Update character count display
          ((NewPlaylistBinding) target)
              .textLimitInput.setText(
                  editable.toString().length()
                      + StringDecoder.decode(new byte[] {}, new byte[] {}));

          // Enforce 100 character limit by truncating excess characters
          if (editable.toString().length() > 100) {
            ((NewPlaylistBinding) target)
                .contentInput.setText(editable.toString().substring(0, 100));
          }

          // Highlight character count when limit reached
          if (((NewPlaylistBinding) target).contentInput.getText().toString().length() == 100) {
            ((NewPlaylistBinding) target).textLimitInput.setTextColor(context.getColor(R.color.c_ffe74e));
          } else {
            ((NewPlaylistBinding) target).textLimitInput.setTextColor(context.getColor(R.color.c_8c8c8c));
          }
          break;
        }
      case 1:
        { // Identical behavior to case 0
          if (editable.toString().length() > 0) {
            ((NewPlaylistBinding) target).confirmButton.setEnabled(true);
          } else {
            ((NewPlaylistBinding) target).confirmButton.setEnabled(false);
          }

          ((NewPlaylistBinding) target)
              .textLimitInput.setText(
                  editable.toString().length()
                      + StringDecoder.decode(new byte[] {}, new byte[] {}));

          if (editable.toString().length() > 100) {
            ((NewPlaylistBinding) target)
                .contentInput.setText(editable.toString().substring(0, 100));
          }

          if (((NewPlaylistBinding) target).contentInput.getText().toString().length() == 100) {
            ((NewPlaylistBinding) target).textLimitInput.setTextColor(context.getColor(R.color.c_ffe74e));
          } else {
            ((NewPlaylistBinding) target).textLimitInput.setTextColor(context.getColor(R.color.c_8c8c8c));
          }
          break;
        }
      default:
        { // Identical behavior to cases 0-1
          if (editable.toString().length() > 0) {
            ((NewPlaylistBinding) target).confirmButton.setEnabled(true);
          } else {
            ((NewPlaylistBinding) target).confirmButton.setEnabled(false);
          }

          ((NewPlaylistBinding) target)
              .textLimitInput.setText(
                  editable.toString().length()
                      + StringDecoder.decode(new byte[] {}, new byte[] {}));

          if (editable.toString().length() > 100) {
            ((NewPlaylistBinding) target)
                .contentInput.setText(editable.toString().substring(0, 100));
          }

          if (((NewPlaylistBinding) target).contentInput.getText().toString().length() == 100) {
            ((NewPlaylistBinding) target).textLimitInput.setTextColor(context.getColor(R.color.c_ffe74e));
          } else {
            ((NewPlaylistBinding) target).textLimitInput.setTextColor(context.getColor(R.color.c_8c8c8c));
          }
          break;
        }
    }
  }
}
