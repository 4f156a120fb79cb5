// Stand-in for the Mediation Test Suite's list presenter.
package logging;

public class AppLog {
}
