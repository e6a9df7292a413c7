/*
 * Stand-in for the host framework: the body of a page given to a page service called by its
 * service name (ServiceDispatcher).
 */
package com.norritec.base.api.service;

public class PageBody extends DataElement {

	public PageBody() {
	}
}
