package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import i4.b_2;
import i4.j_2;
import i4.k_2;

import w4.c_2;

/**
 * Compound button that can replace its tint with a list built from theme colors when the
 * use-material-theme-colors flag is on.
 */
public class MaterialCompoundButton extends AppCompatCheckBox {


    private static final int defStyleRes = j_2.j;

    // Enabled/checked combinations, matched by index with the tint colors below
    private static final int[][] checkedStates = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    private ColorStateList materialTintList;
    private boolean useMaterialThemeColors;


    public MaterialCompoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, b_2.y);
    }

    public MaterialCompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The wrapped context goes to super, so getContext() below returns it and attributes are
        // read from it, not from the constructor argument.
        super(b5.a_2.c(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
        Context themedContext = getContext();
        TypedArray attributes = com.google.android.material.internal.j_2.h(themedContext, attrs, k_2.L1, defStyleAttr, defStyleRes);
        // Without the attribute, no tint is set here and the existing one stays.
        if (attributes.hasValue(k_2.M1)) {
            CompoundButtonCompat.setButtonTintList(this, c_2.a(themedContext, attributes, k_2.M1));
        }
        this.useMaterialThemeColors = attributes.getBoolean(k_2.N1, false);
        // Recycled only after the last read; reading from a recycled TypedArray is invalid.
        attributes.recycle();
    }

    /**
     * Built once and cached in materialTintList, which nothing here resets, so later theme changes
     * are not picked up.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            int[][] states = checkedStates;
            int[] colors = new int[states.length];
            int checkedColor = o4.a_2.c(this, b_2.f);
            int uncheckedColor = o4.a_2.c(this, b_2.h);
            int baseColor = o4.a_2.c(this, b_2.k);
            // Index order must match checkedStates: enabled+checked, enabled+unchecked, then both
            // disabled rows at 0.38.
            colors[0] = o4.a_2.f(baseColor, checkedColor, 1.0f);
            colors[1] = o4.a_2.f(baseColor, uncheckedColor, 0.54f);
            colors[2] = o4.a_2.f(baseColor, uncheckedColor, 0.38f);
            colors[3] = o4.a_2.f(baseColor, uncheckedColor, 0.38f);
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
        // Turning the flag off passes null rather than restoring any earlier value.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
