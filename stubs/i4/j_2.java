/* Stand-in for Material's style ids (obfuscated i4.j_2): the platform check box style. */
package i4;

public class j_2 {
    public static final int j = android.R.style.Widget_Material_CompoundButton_CheckBox;
}
