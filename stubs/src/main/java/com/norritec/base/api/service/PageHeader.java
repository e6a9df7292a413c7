/*
 * Stand-in for the host framework: the header of a page (its key fields): what read gets and
 * add gives back.
 */
package com.norritec.base.api.service;

public class PageHeader extends DataElement {

	public PageHeader() {
	}
}
