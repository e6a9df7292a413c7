/*
 * Stand-in for the host framework: the values of a message of the catalog, kept by property name.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Message_DTO extends AbstractDataTransferObject<Message> {

	public Message_Id getId() {
		return (Message_Id) getAbstractId();
	}
}
