/* Stand-in for Glide's custom target: receives the loaded resource. */
package target;

import transition.ImageTransition;

public abstract class ImageTarget<R> {
    public abstract void onResourceReady(R resource, ImageTransition<? super R> transition);
}
