// Stand-in for com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository (Smaato SDK).
package com.smaato.sdk.core.mvvm.repository;

public class SmaatoSdkRepository {
    public static void Ꮻ(com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository p0, java.lang.String p1, com.smaato.sdk.core.util.fi.Consumer p2) {
    }
    public static void ဃ(com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository p0, com.smaato.sdk.core.util.fi.Consumer p1) {
    }
    public static void ռ(com.smaato.sdk.core.util.fi.Consumer p0, java.lang.Throwable p1) {
    }
    public static void ณ(com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository p0, java.util.List p1) {
    }
    public static void ဪ(SmaatoSdkRepository repository, com.smaato.sdk.core.util.fi.Consumer<Object> onSuccess, com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest request, com.smaato.sdk.core.util.fi.Consumer<Throwable> onFailure) {
    }
}
