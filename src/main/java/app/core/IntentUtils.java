/*
 * Builds and starts Intents for outside activities, taking each action, data URI and chooser title
 * from StringDecoder.decode calls rather than literals. The three methods work independently and
 * share only the feedbackPrefix field. Each method catches ActivityNotFoundException, so a device
 * with no handler for the intent gets a log entry instead of a crash. sendFeedback logs through
 * Logger2, while the other two print the stack trace.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import android.app.Activity;

import com.uband.mp3.and.R;

import app.text.StringDecoder;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class IntentUtils {

    // Decoded once at class load; sendFeedback starts its data URI text from this prefix.
    public static final String feedbackPrefix = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    public static void openStore(final Context context) {
        try {
            final Intent intent = new Intent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(StringDecoder.decode(
                    new byte[]{}, new byte[]{})));
            // Throws ActivityNotFoundException when no installed app handles the intent; the catch
            // only logs, and the method returns normally.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void sendFeedback(final Activity activity) {
        try {
            final Intent intent = new Intent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            StringBuilder mailUriString = new StringBuilder(feedbackPrefix);
            String deviceLine = Build.MODEL + "\n";
            // The URI text is built as the prefix, then decoded pieces around the localized app
            // name, then a decoded label followed by the device model and a newline.
            mailUriString.append(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + activity.getString(R.string.app_name)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceLine);
            intent.setData(Uri.parse(mailUriString.toString()));
            final String title = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            // createChooser asks the user to pick a handler, titled with the decoded string,
            // instead of sending the intent straight to a default app.
            activity.startActivity(Intent.createChooser(intent, title));
        } catch (android.content.ActivityNotFoundException ex) {
            Logger2.error(IntentUtils.class.getSimpleName(), ex);
        }
    }

    public static void openWebsite(final Context context) {
        try {
            final Intent intent = new Intent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(StringDecoder.decode(
                    new byte[]{}, new byte[]{})));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
