/*
 * Robolectric tests run with native graphics, so Paint measures text with real font data and a
 * typeface can be identified by the width it gives TEXT. One test checks that Typeface.SERIF has
 * been replaced by the Roboto-Light asset font, and that FontUtils.setCustomFont leaves a field
 * alone when the asset is missing. The other checks MaterialCompoundButton's tint from an explicit
 * attribute, from the theme flag, and after the flag is turned off.
 */
package com.app.cutebabywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.app.cutebabywallpaper.ui.DownloadedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.common.FontUtils;
import app.ui.MaterialCompoundButton;

/** The start's custom font, and MaterialCompoundButton. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    private static final String TEXT = "Cute baby wallpapers";

    private static float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        return paint.measureText(TEXT);
    }

    @Test
    public void startReplacesSerifWithTheAssetFontAndAMissingAssetChangesNothing() {
        Typeface asset = Typeface.createFromAsset(RuntimeEnvironment.getApplication().getAssets(), "fonts/Roboto-Light.ttf");
        // The static SERIF field measures like the asset font while a fresh serif lookup does not,
        // so the field itself was swapped.
        assertEquals(width(asset), width(Typeface.SERIF), 0.01);
        assertNotEquals(width(Typeface.create("serif", Typeface.NORMAL)), width(Typeface.SERIF), 0.01);

        Typeface monospace = Typeface.MONOSPACE;
        FontUtils.setCustomFont(RuntimeEnvironment.getApplication(), "MONOSPACE", "fonts/missing.ttf");
        // A missing asset leaves MONOSPACE as it was and throws nothing.
        assertEquals(monospace, Typeface.MONOSPACE);
    }

    @Test
    public void buttonTintAttributeAppliesAndThemeColoursFollowTheFlag() {
        Activity activity = Robolectric.buildActivity(DownloadedActivity.class).setup().get();
        AttributeSet tinted = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.buttonTint, "#ff00ff00")
                .addAttribute(R.attr.useMaterialThemeColors, "true").build();
        MaterialCompoundButton button = new MaterialCompoundButton(activity, tinted);
        activity.setContentView(button);
        // With both an explicit buttonTint and the flag set, the explicit green wins.
        assertEquals(Color.GREEN, button.getButtonTintList().getDefaultColor());

        AttributeSet themed = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").build();
        MaterialCompoundButton themedButton = new MaterialCompoundButton(activity, themed);
        themedButton.setButtonTintList(null);
        // The tint is cleared first; once the button is put on screen, the flag has brought theme
        // colours back.
        activity.setContentView(themedButton);
        ColorStateList tint = themedButton.getButtonTintList();
        int accent = activity.getColor(R.color.colorPrimaryDark);
        // Enabled and checked gives colorPrimaryDark; enabled alone gives some other colour.
        assertEquals(accent, tint.getColorForState(
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        assertNotEquals(accent, tint.getColorForState(new int[]{android.R.attr.state_enabled}, 0));

        themedButton.setUseMaterialThemeColors(false);
        // Turning the flag off removes the tint altogether.
        assertNull(themedButton.getButtonTintList());
    }
}
