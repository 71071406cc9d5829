/*
 * Wraps a private SharedPreferences file that stores and reads the locally recorded data version
 * string.
 */
package cyleza.stationeerstoolsunofficial;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    String TAG = this.getClass().getSimpleName();

    private static final String PREFER_NAME = "SessionApp";

    int PRIVATE_MODE = Context.MODE_PRIVATE;

    public SessionManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        // One editor is opened here and reused by every setter.
        editor = prefs.edit();
    }

    public String getLocalVersion(){
        // Returns null until setLocalVersion has run at least once.
        return prefs.getString("version", null);
    }

    public void setLocalVersion(String string){
        editor.putString("version", string);
        // commit writes synchronously, so the value is stored before the method returns.
        editor.commit();
    }

}
