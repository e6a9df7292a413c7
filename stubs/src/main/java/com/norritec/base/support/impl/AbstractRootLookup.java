/*
 * Stand-in for the host framework: base of a lookup's _Gen class for a lookup that is not a
 * component of another (the same work as AbstractComponentLookup).
 */
package com.norritec.base.support.impl;

@SuppressWarnings("rawtypes")
public abstract class AbstractRootLookup extends AbstractComponentLookup {
}
