/*
 * Holds one process-wide translationOn flag in memory; it starts false and is never saved.
 */
package com.seltavex.igranth;

import android.app.Application;

public class IGranthApplication  extends Application{
    private boolean translationOn;

	public boolean isTranslationOn() {
		return translationOn;
	}

	public void setTranslationOn(boolean translationOn) {
		this.translationOn = translationOn;
	}
    
    
}
