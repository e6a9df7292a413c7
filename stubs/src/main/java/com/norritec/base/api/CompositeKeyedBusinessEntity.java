/*
 * Stand-in for the host framework: an entity whose key has several parts.
 */
package com.norritec.base.api;

public interface CompositeKeyedBusinessEntity<T> extends BusinessEntity<T> {
}
