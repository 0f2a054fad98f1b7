/* Stand-in for Material's resource ids: platform ones, and the app's theme-colours flag. */
package com.google.android.material;

public final class R {
    public static final class attr {
        public static final int checkboxStyle = android.R.attr.checkboxStyle;
        public static final int colorControlActivated = android.R.attr.colorAccent;
        public static final int colorOnSurface = android.R.attr.colorForeground;
        public static final int colorSurface = android.R.attr.colorBackground;
    }

    public static final class style {
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox =
                android.R.style.Widget_Material_CompoundButton_CheckBox;
    }

    public static final class styleable {
        public static final int[] MaterialCheckBox =
                {android.R.attr.buttonTint, com.app.cutebabywallpaper.R.attr.useMaterialThemeColors};
        public static final int MaterialCheckBox_buttonTint = 0;
        public static final int MaterialCheckBox_useMaterialThemeColors = 1;
    }
}
