// Stand-in for com.inmobi.ads.InMobiAdRequestStatus (InMobi SDK).
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
