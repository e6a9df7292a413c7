/*
 * Stand-in for the host framework: a filter over a child list of an entity (its rows of the child
 * table that carry the parent's key), written as "where this.p = :x order by this.q desc". It is
 * an object query on the child entity with the parent's key added.
 */
package com.norritec.base.api;

public interface ListFilter<T> extends Query<T> {
}
