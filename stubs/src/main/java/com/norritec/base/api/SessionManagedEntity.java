/*
 * Stand-in for the host framework: marks an entity read and written within the current session.
 */
package com.norritec.base.api;

public interface SessionManagedEntity {
}
