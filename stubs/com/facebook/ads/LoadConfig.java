/* Stand-in for Audience Network's load-ad configs and their builders. */
package com.facebook.ads;

public class LoadConfig<L extends AdListener> {
    L listener;

    public LoadConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadConfig<L> build() {
        return this;
    }
}
