/*
 * Stand-in for the host framework: one row of a page list.
 */
package com.norritec.base.api.service;

public class ListBody extends DataElement {

	public ListBody() {
	}
}
