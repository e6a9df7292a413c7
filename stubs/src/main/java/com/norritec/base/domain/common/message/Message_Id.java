/*
 * Stand-in for the host framework: key of a message: MESSAGE_CAT_NBR, MESSAGE_NBR.
 */
package com.norritec.base.domain.common.message;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class Message_Id extends EntityCompositeId<Message> {

	private static final long serialVersionUID = 1L;

	public static final Message_Id NULL = new Message_Id((MessageCategory_Id) null, null);

	private final MessageCategory_Id messageCategoryId;
	private final BigInteger messageNumber;

	public Message_Id(MessageCategory_Id messageCategoryId, BigInteger messageNumber) {
		this.messageCategoryId = messageCategoryId;
		this.messageNumber = messageNumber;
	}

	public Message_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Object category = valuePairs.get("MESSAGE_CAT_NBR");
		Object number = valuePairs.get("MESSAGE_NBR");
		this.messageCategoryId = category == null ? null : new MessageCategory_Id(new BigInteger(category.toString()));
		this.messageNumber = number == null ? null : new BigInteger(number.toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("MESSAGE_CAT_NBR", messageCategoryId == null ? null : messageCategoryId.getIdValue());
		map.put("MESSAGE_NBR", messageNumber);
		return map;
	}

	public MessageCategory_Id getMessageCategoryId() {
		return messageCategoryId;
	}

	public BigInteger getMessageNumber() {
		return messageNumber;
	}

	public String[] getSimpleProperties() {
		return new String[] { "messageCategory", "messageNumber" };
	}

	public Class<Message> getEntityInterface() {
		return Message.class;
	}
}
