package app.subscriptions;

import java.util.HashSet;
import java.util.Set;

/** The messaging topics that the app is subscribed to. */
public final class SubscriptionState {
    public final Set<String> topics = new HashSet<>();
}
