// Stand-in for a Kwai ads SDK callback (com.kwai.network.a.um).
package com.kwai.network.a;

public interface um {
    void a();
}
