// Stand-in for an ad SDK's click-handling settings (whether clicks open in an in-app browser).
package app.ads.choices;

public class ClickConfig {
    public boolean openInApp;
}
