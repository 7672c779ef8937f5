/*
 * Wraps one private SharedPreferences file, opened once in the constructor, with typed setters
 * that commit each write synchronously and getters that fall back to an empty string, false or
 * zero when a key is absent.
 */
package com.telmeria.parastatus.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    private  SharedPreferences preferences;
    private  SharedPreferences.Editor  editor ;
    private final int PRIVATE_MODE = Context.MODE_PRIVATE;
    public static  final String PREF_NAME = "WhatsAppStatus";
    public static final String TYPE = "type";
    Context mContext;

  public PreferenceManager(Context context) {
      mContext =context;
      preferences = mContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
      // This one editor is reused by every setter and by clearing, and each of those calls commits
      // at once, so the write is stored before the method returns.
      editor = preferences.edit();
  }
  public void clearPrefrences() {
      editor.clear();
      editor.commit();
  }

  public void setStringPreference(String key, String stringValue) {
         editor.putString(key, stringValue).commit();
   }


   public void setBooleanPreference(String key, boolean booleanValue) {
        editor.putBoolean(key, booleanValue).commit();
   }
    public void setIntPreference(String key, int intValue) {
        editor.putInt(key, intValue).commit();
    }
    public String getStringPreference(String key) {
      return  preferences.getString(key,"");
    }
    public boolean getBooleanPreference(String key) {
      return preferences.getBoolean(key,false);
    }

    /**
     * An absent key reads as 0, so it cannot be told apart from a stored 0.
     */
    public int getIntPreference(String key) {
        return preferences.getInt(key,0);
    }



}
