/*
 * Carries the two ids, tukId and msId, that make up one favorite in the JSON export and import.
 */
package com.seltavex.igranth.model;

public class Fav {

	private int tukId;
	private int msId;

	public int getMsId() {
		return msId;
	}
	
	public void setMsId(int id) {
		this.msId = id;
	}

	public int getTukId() {
		return tukId;
	}
	
	public void setTukId(int id) {
		this.tukId = id;
	}
}
