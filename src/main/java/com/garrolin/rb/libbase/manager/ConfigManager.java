/*
 * Singleton facade over Hawk storage for device settings: IMEI, device, channel and user agent,
 * each saved and read under its own public key constant. Getters return an empty string when
 * nothing is stored, except the channel, which defaults to "100".
 */
package com.garrolin.rb.libbase.manager;

import com.orhanobut.hawk.Hawk;

public class ConfigManager {

    public static final String CONFIG_IMEI = "configImei";
    public static final String CONFIG_DEVICE = "configDevice";
    public static final String CONFIG_CHANNEL = "configChannel";
    public static final String CONFIG_AGENT = "configAgent";
    private static volatile ConfigManager sInstance;
    public static ConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (ConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new ConfigManager();
                }
            }
        }
        return sInstance;
    }

    public ConfigManager(){

    }
    public void saveIMEI(String imeiStr){
        // Hawk.put replaces any earlier value under the same key.
        Hawk.put(CONFIG_IMEI,imeiStr);
    }

    public String getIMEI(){
        return Hawk.get(CONFIG_IMEI,"");
    }

    public void saveDevice(String device){
        Hawk.put(CONFIG_DEVICE,device);
    }

    public String getDevice(){
        return Hawk.get(CONFIG_DEVICE,"");
    }
    public void saveChannel(String channel){
        Hawk.put(CONFIG_CHANNEL,channel);
    }
    public String getChannel(){
        return Hawk.get(CONFIG_CHANNEL,"100");
    }

    public void saveAgent(String useragent){
        Hawk.put(CONFIG_AGENT,useragent);
    }

    public String getAgent(){
        return Hawk.get(CONFIG_AGENT,"");
    }
}
