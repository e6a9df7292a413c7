/*
 * Stand-in for the host framework: the values of a message category's row.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MessageCategory_DTO extends AbstractDataTransferObject<MessageCategory> {

	public MessageCategory_Id getId() {
		return (MessageCategory_Id) getAbstractId();
	}
}
