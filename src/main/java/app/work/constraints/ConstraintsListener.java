/*
 * Callback for constraint changes, receiving lists of work spec ids.
 */
package app.work.constraints;

import java.util.ArrayList;
import java.util.List;

public interface ConstraintsListener {
	void onConstraintsChanged(List<String> w);

	void onEligibleWorkReady(ArrayList<String> e);
}
