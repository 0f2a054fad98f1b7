/*
 * Stores app settings as key/value pairs in one private SharedPreferences file, with a setter and
 * a getter for each key. Every setter writes with apply(), which updates the in-memory values at
 * once and saves to disk in the background, so a get made right after a set already sees the new
 * value. When a key was never written, getters fall back to defaults: an empty string for text, 0
 * for the lock value and false for flags. RateReminder opens the same file and writes the
 * "rta_opt_out" and "rate_review" keys, which this class only reads.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    /**
     * Each public key is spelled the same as its constant, and the setters and getters below use
     * it, so changing a string orphans any value saved under the old spelling.
     */
    public static final String nType = "nType";
    public static final String iType = "iType";
    public static final String bType = "bType";
    public static final String fnId = "fnId";
    public static final String fbId = "fbId";
    public static final String fiId = "fiId";
    public static final String gnId = "gnId";
    public static final String gbId = "gbId";
    public static final String giId = "giId";
    public static final String fSpnId = "fSpnId";
    public static final String fbmrId = "fbmrId";
    public static final String gbmrId = "gbmrId";
    public static final String gSpnId = "gSpnId";
    private static final String NATIVE_LIST_TYPE = "natListType";
    /**
     * Assigned only in the constructor, and every accessor goes through it, so the file name given
     * there decides where all values live.
     */
    SharedPreferences prefs;
    private static final String SPN_TYPE = "spnType";
    private static final String UPD = "upd";
    private static final String App_Open_ID = "AppOpenId";
    private static final String IS_LOCKED = "LOCKED";
    private static final String IS_REFRESH = "isRefresh";
    private static final String BMR_Type = "bmrType";

    public AppPrefs(Context context) {
        // The file name must match the one RateReminder opens, or isOptOut and isRateReviewed
        // would read a file that never receives those keys.
        prefs = context.getSharedPreferences("cuteBabywalL", Context.MODE_PRIVATE);
    }

    public void setNatListType(String str) {
        prefs.edit().putString(NATIVE_LIST_TYPE, str).apply();
    }

    public void setAppOpenId(String str) {
        prefs.edit().putString(App_Open_ID, str).apply();
    }

    public void setFnId(String str) {
        prefs.edit().putString(fnId, str).apply();
    }

    public void setBmrType(String str) {
        prefs.edit().putString(BMR_Type, str).apply();
    }

    public void setFbmrId(String str) {
        prefs.edit().putString(fbmrId, str).apply();
    }

    public void setGbmrId(String str) {
        prefs.edit().putString(gbmrId, str).apply();
    }

    public void setFbId(String str) {
        prefs.edit().putString(fbId, str).apply();
    }

    public void setFiId(String str) {
        prefs.edit().putString(fiId, str).apply();
    }

    public void setGnId(String str) {
        prefs.edit().putString(gnId, str).apply();
    }

    public void setGbId(String str) {
        prefs.edit().putString(gbId, str).apply();
    }

    public void setGiId(String str) {
        prefs.edit().putString(giId, str).apply();
    }

    public void setSpnType(String str) {
        prefs.edit().putString(SPN_TYPE, str).apply();
    }

    public void setUpd(String str) {
        prefs.edit().putString(UPD, str).apply();
    }

    public void setFSpnId(String str) {
        prefs.edit().putString(fSpnId, str).apply();
    }

    public void setGSpnId(String str) {
        prefs.edit().putString(gSpnId, str).apply();
    }

    /**
     * Stored as an int rather than a boolean, and getLocked returns 0 when it was never set.
     */
    public void setLocked(int locked) {
        prefs.edit().putInt(IS_LOCKED, locked).apply();
    }

    public String getAppOpenId() {
        // Every string getter returns "" for a key that was never set, so callers can't tell an
        // unset value from an empty one that was stored.
        return prefs.getString(App_Open_ID, "");
    }

    public String getFnId() {
        return prefs.getString(fnId, "");
    }

    public String getFbmrId() {
        return prefs.getString(fbmrId, "");
    }

    public String getGbmrId() {
        return prefs.getString(gbmrId, "");
    }

    public String getFbId() {
        return prefs.getString(fbId, "");
    }

    public String getFiId() {
        return prefs.getString(fiId, "");
    }

    public String getGnId() {
        return prefs.getString(gnId, "");
    }

    public String getGbId() {
        return prefs.getString(gbId, "");
    }

    public String getGiId() {
        return prefs.getString(giId, "");
    }

    public String getFSpnId() {
        return prefs.getString(fSpnId, "");
    }

    public String getGSpnId() {
        return prefs.getString(gSpnId, "");
    }

    public String getNatListType() {
        return prefs.getString(NATIVE_LIST_TYPE, "");
    }

    public String getSpnType() {
        return prefs.getString(SPN_TYPE, "");
    }

    public String getUpd() {
        return prefs.getString(UPD, "");
    }

    public int getLocked() {
        return prefs.getInt(IS_LOCKED, 0);
    }

    public void setRefresh(boolean refresh) {
        prefs.edit().putBoolean(IS_REFRESH, refresh).apply();
    }

    public boolean isRefresh() {
        return prefs.getBoolean(IS_REFRESH, false);
    }

    /**
     * No setter exists here; RateReminder sets this key to true when the user either rates or
     * declines in its dialog.
     */
    public boolean isOptOut() {
        return prefs.getBoolean("rta_opt_out", false);
    }

    /**
     * RateReminder.loadState resets this to false on each launch, and showing the rate dialog sets
     * it to true, so it is true only if the dialog appeared since the last loadState.
     */
    public boolean isRateReviewed() {
        return prefs.getBoolean("rate_review", false);
    }

    public String getBType() {
        return prefs.getString(bType, "");
    }

    public String getIType() {
        return prefs.getString(iType, "");
    }

    public String getNType() {
        return prefs.getString(nType, "");
    }

    public void setBType(String str) {
        prefs.edit().putString(bType, str).apply();
    }

    public void setIType(String str) {
        prefs.edit().putString(iType, str).apply();
    }

    public void setNType(String str) {
        prefs.edit().putString(nType, str).apply();
    }
}
