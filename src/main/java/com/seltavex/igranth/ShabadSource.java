/*
 * Maps a stored source key to an enum constant, matching case-insensitively and falling back to
 * SGGS for any key it does not recognise.
 */
package com.seltavex.igranth;

public enum ShabadSource {
    BhaiGurdasJi, SGGS, AmritKirtan, DasamGranth,
    BhaiGurdasJiVaar, BhaiGurdasJiKabit, BhaiNandLalJiVaar;

    /**
     * For example "VAAR" yields BhaiGurdasJiVaar; BhaiGurdasJi and AmritKirtan are never returned
     * here.
     */
    public static ShabadSource get(String language){
        if(language.equalsIgnoreCase("DasamGranth")){
            return DasamGranth;
        } else if(language.equalsIgnoreCase("vaar")){
            return BhaiGurdasJiVaar;
        } else if(language.equalsIgnoreCase("proseBhaiNandLalJi")){
            return BhaiNandLalJiVaar;
        } else if(language.equalsIgnoreCase("kabitBhaiGurdasJi")){
            return BhaiGurdasJiKabit;
        } else if(language.equalsIgnoreCase("sggs")){
            return SGGS;
        }
        return SGGS;
    }
}
