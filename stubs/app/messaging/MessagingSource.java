// Stand-in for Firebase Messaging's messaging instance, which a merged class of the app takes in one constructor.
package app.messaging;

public class MessagingSource {
}
