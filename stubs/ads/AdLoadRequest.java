/* Stand-in for Google's Mobile Ads request, plain name. */
package ads;

public class AdLoadRequest {

    public static class Builder {
        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
