/* Stand-in for Glide's transition: none is ever run, so it is always null. */
package transition;

public interface ImageTransition<R> {
}
