/*
 * Holds the category and message numbers that MessageRepository passes to getMessage, and the
 * constructor hands category 90000 to AbstractMessageRepository.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.domain.common.message.AbstractMessageRepository;

public class TrustBillMessages extends AbstractMessageRepository {

	public static final int MESSAGE_CATEGORY = 90000;
	public static final int CONSUMER_NOT_PRESENT_FOR_ACCOUNT = 1503;
	public static final int NEW_BILL_GENERATION_ERROR = 1505;
	public static final int mob_length = 1506;
	public static final int invalid_format = 1507;
	public static final int mobile_exist = 1508;

	public TrustBillMessages() {
		super(MESSAGE_CATEGORY);
	}

}
