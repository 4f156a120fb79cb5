// Stand-in for an ad SDK's click-handling settings, which the app hands on unread.
package app.ads.choices;

public class ClickConfig {
}
