// Stand-in for com.vungle.ads.internal.load.BaseAdLoader (Vungle SDK).
package com.vungle.ads.internal.load;

public class BaseAdLoader {
}
