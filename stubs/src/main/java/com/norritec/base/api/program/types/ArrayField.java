/*
 * Stand-in for the host framework: a repeated group (occurs) of a program record; get(i) is the
 * i-th entry (1-based).
 */
package com.norritec.base.api.program.types;

public interface ArrayField<T> {

	public T get(int index);

	public T get(Object index);

	public int size();
}
