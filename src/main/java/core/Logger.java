package core;

import app.core.Logger2;

/**
 * The app's logger under the name that the start and the screens import; it logs through Logger2.
 */
public abstract class Logger extends Logger2 {
}
