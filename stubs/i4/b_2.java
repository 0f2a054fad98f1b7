/* Stand-in for Material's attribute ids (obfuscated i4.b_2): platform theme attributes. */
package i4;

public class b_2 {
    /** Default compound button style. */
    public static final int y = android.R.attr.checkboxStyle;
    /** Checked colour. */
    public static final int f = android.R.attr.colorAccent;
    /** Unchecked colour. */
    public static final int h = android.R.attr.colorForeground;
    /** Base colour. */
    public static final int k = android.R.attr.colorBackground;
}
