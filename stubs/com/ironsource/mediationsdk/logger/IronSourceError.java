// Stand-in for com.ironsource.mediationsdk.logger.IronSourceError (IronSource SDK).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
