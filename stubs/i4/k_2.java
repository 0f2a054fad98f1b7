/* Stand-in for Material's styleables (obfuscated i4.k_2): button tint and the theme-colours flag. */
package i4;

import com.app.cutebabywallpaper.R;

public class k_2 {
    public static final int[] L1 = {android.R.attr.buttonTint, R.attr.useMaterialThemeColors};
    public static final int M1 = 0;
    public static final int N1 = 1;
}
