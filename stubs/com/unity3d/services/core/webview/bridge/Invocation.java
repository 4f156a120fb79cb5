// Stand-in for the Unity Ads SDK's web bridge invocation: the calls it holds.
package com.unity3d.services.core.webview.bridge;

import java.util.ArrayList;
import java.util.List;

public class Invocation {
    public final List<Object[]> calls = new ArrayList<>();
}
