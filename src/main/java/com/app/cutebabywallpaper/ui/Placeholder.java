/*
 * Declares an empty final class with no members.
 */
package com.app.cutebabywallpaper.ui;

public final class Placeholder {
}
