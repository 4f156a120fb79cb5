// Stand-in for Firebase Messaging's topic store, which a merged class of the app takes in one constructor.
package app.messaging.store;

public class MessagingStore {
}
