/*
 * Stand-in for the host framework: the child rows of an entity (rows of the child table found by
 * the parent's key).
 */
package com.norritec.base.api;

import java.util.Iterator;
import java.util.Set;

import com.norritec.base.api.datatypes.EntityId;

public interface SimpleEntityList<T> extends Iterable<T> {

	public Iterator<T> iterator();

	public int size();

	public boolean isEmpty();

	public boolean contains(Object child);

	/** The children as a set (a copy). */
	public Set<T> asSet();

	/** Adds a child from its DTO (the child's key takes the owner's key). */
	public T add(DataTransferObject<T> child);

	public boolean add(T child);

	public boolean remove(T child);

	@SuppressWarnings("rawtypes")
	public boolean remove(EntityId childId);

	/** A query over the children: "where this.x = :y order by this.z". */
	public ListFilter<T> createFilter(String whereClause);

	public ListFilter<T> createFilter(String whereClause, String name);
}
