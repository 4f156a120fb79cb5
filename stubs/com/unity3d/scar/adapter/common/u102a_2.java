// Stand-in for the Unity Ads SDK's SCAR error handler: keeps the errors that the adapters report.
package com.unity3d.scar.adapter.common;

import java.util.ArrayList;
import java.util.List;

public class u102a_2 {
    public final List<Object> errors = new ArrayList<>();

    public void handleError(Object error) {
        errors.add(error);
    }
}
