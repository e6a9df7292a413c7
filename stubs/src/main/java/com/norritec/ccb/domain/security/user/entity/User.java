/*
 * Stand-in for the host framework: a user under the customer-information layer's name. It is the
 * user entity (com.norritec.base.domain.security.user.User, table SC_USER): the entity's key names
 * this interface, so every user the store hands out is one of these.
 */
package com.norritec.ccb.domain.security.user.entity;

public interface User extends com.norritec.base.domain.security.user.User {
}
