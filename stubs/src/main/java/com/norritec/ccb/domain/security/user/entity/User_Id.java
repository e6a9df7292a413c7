/*
 * Stand-in for the host framework: key of a user under the customer-information layer's name
 * (SC_USER.USER_ID).
 */
package com.norritec.ccb.domain.security.user.entity;

import java.util.Map;

@SuppressWarnings("rawtypes")
public class User_Id extends com.norritec.base.domain.security.user.User_Id {

	private static final long serialVersionUID = 1L;

	public static final User_Id NULL = new User_Id("");

	public User_Id(String value) {
		super(value);
	}

	public User_Id(Map valuePairs) {
		super(valuePairs);
	}
}
