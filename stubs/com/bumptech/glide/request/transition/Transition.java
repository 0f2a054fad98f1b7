/* Stand-in for Glide's Transition: none is ever run, so it is always null. */
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
