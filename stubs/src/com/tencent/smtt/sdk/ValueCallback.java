// Stand-in for the X5 browser engine (com.tencent.smtt), which no registry serves: a result callback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
