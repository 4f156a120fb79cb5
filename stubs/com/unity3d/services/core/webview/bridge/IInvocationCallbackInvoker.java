// Stand-in for the Unity Ads SDK's invoker of a web bridge invocation's callback.
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
