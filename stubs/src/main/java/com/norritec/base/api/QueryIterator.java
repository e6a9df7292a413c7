/*
 * Stand-in for the host framework: the rows of a query, one at a time.
 */
package com.norritec.base.api;

import java.util.Iterator;

public interface QueryIterator<T> extends Iterator<T> {

	public void close();
}
