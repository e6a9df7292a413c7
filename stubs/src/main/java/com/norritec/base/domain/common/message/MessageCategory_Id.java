/*
 * Stand-in for the host framework: key of a message category (CI_MSG_CATEGORY).
 */
package com.norritec.base.domain.common.message;

import java.math.BigInteger;

import com.norritec.base.api.datatypes.IntegerId;

public class MessageCategory_Id extends IntegerId<MessageCategory> {

	private static final long serialVersionUID = 1L;

	public MessageCategory_Id(BigInteger messageCategoryNumber) {
		super(messageCategoryNumber);
	}

	public String getFieldName() {
		return "MESSAGE_CAT_NBR";
	}

	public Class<MessageCategory> getEntityInterface() {
		return MessageCategory.class;
	}
}
