/*
 * Stand-in for the host framework: where the previous chunk of a long list ended (the host pages
 * long lists); the stand-in reads every list whole, so there is no last row.
 */
package com.norritec.base.api.service;

public class ListLastInfo {

	public ListLastInfo() {
	}

	public boolean hasLastRow() {
		return false;
	}
}
