// Stand-in for the Kwai ads SDK's switch-config loader (com.kwai.network.a.sn) and its listener.
package com.kwai.network.a;

public class sn {
    public interface b {
        void a(Object switchModel);
    }
}
