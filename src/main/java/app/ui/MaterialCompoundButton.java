/*
 * A checkbox that wraps its context in a Material theme overlay and reads buttonTint and
 * useMaterialThemeColors from the MaterialCheckBox attributes. When the flag is on and no tint is
 * set by attach time, it builds a tint list from the theme colors layered over the surface color,
 * caches it, and applies it. An explicit tint wins over the theme colors, and turning the flag off
 * clears the tint.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialCompoundButton extends AppCompatCheckBox {


    /**
     * Used as the default style whenever the theme's checkboxStyle attribute doesn't supply one.
     */
    private static final int defStyleRes = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

    // Enabled/checked combinations, matched by index with the tint colors below
    private static final int[][] checkedStates = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    private ColorStateList materialTintList;
    private boolean useMaterialThemeColors;


    public MaterialCompoundButton(Context context, AttributeSet attrs) {
        // Inflation from XML goes through this constructor, with the theme's checkboxStyle as the
        // default style attribute.
        this(context, attrs, R.attr.checkboxStyle);
    }

    public MaterialCompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The overlay wrap has to happen inside the super call, so that getContext() below returns
        // the wrapped, themed context.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialCheckBox, defStyleAttr, defStyleRes);
        // An explicit buttonTint set here is non-null at attach time, so the theme colors are not
        // applied over it even when the flag is on.
        if (attributes.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, R.styleable.MaterialCheckBox_buttonTint));
        }
        // Only the flag is read here; the theme tint is applied later, in onAttachedToWindow.
        this.useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        // This returns the TypedArray to its pool, so it must not be read afterwards.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built on first use and cached for the life of the view, so a later theme
        // change does not update it.
        if (this.materialTintList == null) {
            int[][] states = checkedStates;
            int[] colors = new int[states.length];
            int checkedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int uncheckedColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int baseColor = MaterialColors.getColor(this, R.attr.colorSurface);
            // Each color layers a theme color over colorSurface at a given alpha, and index i
            // pairs with checkedStates[i]: enabled and checked uses colorControlActivated at full
            // opacity, and enabled and unchecked uses colorOnSurface at 54%.
            colors[0] = MaterialColors.layer(baseColor, checkedColor, 1.0f);
            colors[1] = MaterialColors.layer(baseColor, uncheckedColor, 0.54f);
            // Both disabled states use colorOnSurface at 38%, so a disabled box has the same tint
            // whether checked or not.
            colors[2] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            colors[3] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            this.materialTintList = new ColorStateList(states, colors);
        }
        return this.materialTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies only while the flag is on and CompoundButtonCompat.getButtonTintList(this) returns null,
        // so a value already in place is kept.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false sets a null tint list, which also removes a tint that came from
        // buttonTint.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
