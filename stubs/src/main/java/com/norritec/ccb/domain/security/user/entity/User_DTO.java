/*
 * Stand-in for the host framework: the values of a user under the customer-information layer's
 * name (SC_USER); newEntity inserts the user.
 */
package com.norritec.ccb.domain.security.user.entity;

public class User_DTO extends com.norritec.base.domain.security.user.User_DTO {

	@Override
	public User newEntity() {
		return (User) super.newEntity();
	}
}
