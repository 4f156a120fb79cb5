/*
 * Immutable value of four network flags, with field-by-field equality, a matching hash and a
 * readable toString.
 */
package app.work.constraints;

public final class NetworkState {
	public final boolean connected;
	public final boolean validated;
	public final boolean metered;
	public final boolean notRoaming;

	public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
		this.connected = isConnected;
		this.validated = isValidated;
		this.metered = isMetered;
		this.notRoaming = isNotRoaming;
	}

	/**
	 * Two states are equal only when all four flags match.
	 */
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof NetworkState)) {
			return false;
		} else {
			NetworkState that = (NetworkState)o;
			return
				this.connected == that.connected &&
					this.validated == that.validated &&
					this.metered == that.metered &&
					this.notRoaming == that.notRoaming;
		}
	}

	/**
	 * Each flag takes its own bit (0, 4, 8, 12), so distinct states hash differently; for example,
	 * connected and metered give 1 | 256 = 257.
	 */
	public final int hashCode() {
		int result = this.connected ? 1 : 0;
		if (this.validated) result |= 1 << 4;
		if (this.metered) result |= 1 << 8;
		if (this.notRoaming) result |= 1 << 12;
		return result;
	}

	public final String toString() {
		return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]",
			this.connected,
			this.validated,
			this.metered,
			this.notRoaming);
	}
}
