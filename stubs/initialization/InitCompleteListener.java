/* Stand-in for Google's Mobile Ads initialization listener, plain name. */
package initialization;

public interface InitCompleteListener {
    void onInitComplete(InitStatus status);
}
