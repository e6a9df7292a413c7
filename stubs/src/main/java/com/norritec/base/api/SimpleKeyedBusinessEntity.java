/*
 * Stand-in for the host framework: an entity with a one-column key.
 */
package com.norritec.base.api;

public interface SimpleKeyedBusinessEntity<T> extends BusinessEntity<T> {
}
