/*
 * Stand-in for the host framework: a message category (CI_MSG_CATEGORY).
 */
package com.norritec.base.domain.common.message;

public interface MessageCategory {

	public MessageCategory_Id getId();
}
