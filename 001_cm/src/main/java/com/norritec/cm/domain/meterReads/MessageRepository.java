/*
 * Builds ServerMessage values for the message numbers declared in TrustBillMessages. Each static
 * method fetches one shared instance, puts any caller value in a MessageParameters as its only
 * field, and passes the number and fields to the inherited getMessage.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends TrustBillMessages {

	private static MessageRepository instance;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();

		}
		return instance;
	}

	/**
	 * The account id becomes the message's only field.
	 */
	public static ServerMessage consumerNotPresentForAccount(String accountId) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addField(accountId);
		return repo.getMessage(TrustBillMessages.CONSUMER_NOT_PRESENT_FOR_ACCOUNT, messageParms);
	}

	/**
	 * Takes no fields, so the getMessage overload without parameters is used.
	 */
	public static ServerMessage newBillGenerationError() {
		MessageRepository repo = getInstance();
		return repo.getMessage(TrustBillMessages.NEW_BILL_GENERATION_ERROR);
	}

	public static ServerMessage mobile_length(String mobileNumber) {
		MessageParameters messageParms = new MessageParameters();
		messageParms.addField(mobileNumber);
		MessageRepository repo = getInstance();
		return repo.getMessage(TrustBillMessages.mob_length, messageParms);
	}

	public static ServerMessage mobile_exist(String mobileNumber) {
		MessageParameters messageParms = new MessageParameters();
		messageParms.addField(mobileNumber);
		MessageRepository repo = getInstance();
		return repo.getMessage(TrustBillMessages.mobile_exist, messageParms);
	}

	/**
	 * Whatever value the caller passes is used as the message's only field.
	 */
	public static ServerMessage invalid_format(String fieldValue) {
		MessageParameters messageParms = new MessageParameters();
		messageParms.addField(fieldValue);
		MessageRepository repo = getInstance();
		return repo.getMessage(TrustBillMessages.invalid_format, messageParms);
	}

}
