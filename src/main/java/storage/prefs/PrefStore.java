/*
 * Persists app data in one private SharedPreferences file named by a string resource and reached
 * through a lazily created singleton. Login data and base info are stored as Gson JSON strings
 * under resource-named keys and read back as null when a key is absent. One Editor is created up
 * front and reused by every write method, so a commit or apply in one method also flushes edits
 * left pending on it.
 */
package storage.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.BaseInfoResponse;
import ir.tallezo.expert.model.ServiceManLoginResponse;
import ir.tallezo.expert.util.APP;

public class PrefStore {
    
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    
    public final Context context;
    
    @SuppressLint("StaticFieldLeak")
    public static PrefStore instance;
    
    @SuppressLint("CommitPrefEdits")
    public PrefStore(Context context){
        prefs=context.getSharedPreferences(
                context.getString(R.string.shz_master_pref_name_global),
                Context.MODE_PRIVATE
        );
        editor=prefs.edit();
        this.context=context;
    }
    
    /**
     * The first call builds the instance from APP.appContext, which must already be set; later
     * calls return the same instance.
     */
    public static PrefStore getInstance() {
        if(instance==null){
            instance=new PrefStore(APP.appContext);
        }
        return instance;
    }
    
    /**
     * Each key is removed with its own commit before clear wipes every remaining entry in the
     * file.
     */
    public void clearAll(){
        removeKey(context.getString(R.string.shz_master_pref_name_global));
        removeKey(context.getString(R.string.shz_master_person_start_first_time));
        removeKey(context.getString(R.string.shz_master_service_man));
        removeKey(context.getString(R.string.shz_master_base_info));
        removeKey(context.getString(R.string.shz_master_usr_nm));
        removeKey(context.getString(R.string.shz_master_usr_ps));
        editor.clear().commit();
    }
    
    public BaseInfoResponse getBaseInfo(){
        String baseInfoJson=prefs.getString(
                context.getString(R.string.shz_master_base_info),
                null
        );
        if(baseInfoJson==null){
            return null;
        }else{
            Gson jsonMapper=new Gson();
            return jsonMapper.fromJson(baseInfoJson,BaseInfoResponse.class);
        }
    }
    
    public ServiceManLoginResponse getServiceMan(){
        String serviceManJson=prefs.getString(
                context.getString(R.string.shz_master_service_man),
                null
        );
        if(serviceManJson==null){
            return null;
        }else{
            Gson jsonMapper=new Gson();
            return jsonMapper
                    .fromJson(serviceManJson,ServiceManLoginResponse.class);
        }
    }
    
    /**
     * The old value is removed with a synchronous commit, then the new JSON is written with apply,
     * which updates memory at once and writes to disk in the background, so getServiceMan right
     * after sees the new data.
     */
    public void saveServiceMan(ServiceManLoginResponse servMan){
        String key=context.getString(R.string.shz_master_service_man);
        removeKey(key);
        Gson jsonMapper=new Gson();
        String servManJson=jsonMapper
                .toJson(servMan,ServiceManLoginResponse.class);
        editor.putString(key,servManJson).apply();
    }
    
    public void removeKey(String key){
        editor.remove(key).commit();
    }
    
    public void replaceBoolean(String key,Boolean newValue){
        editor.remove(key).commit();
        editor.putBoolean(key,newValue);
        editor.apply();
    }
}
