/*
 * Declares the message category and the message numbers for spot billing machine messages, and
 * binds them to AbstractMessageRepository so that a subclass can fetch messages by number. The
 * constructor passes category 90001 to the base class. The four overrides forward each call
 * unchanged, so AbstractMessageRepository decides how a lookup is done. SbmMessageRepository
 * extends this class, uses the constants as bare inherited names, and calls getMessage(int)
 * through its shared instance.
 */
package com.norritec.cm.domain.spotBillingMachine.message;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.domain.common.message.AbstractMessageRepository;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

public class SbmMessages extends AbstractMessageRepository {
	
	/**
	 * Passed to the base constructor. A number such as 1001 identifies a message only together
	 * with this category value.
	 */
	public static final int MESSAGE_CATEGORY = 90001;
	
	/**
	 * The values 1001 through 1030 run without gaps in declaration order. Any new constant needs a
	 * value not already taken, because two constants with the same number would fetch the same
	 * message.
	 */
	public static final int INVALID_ACCT = 1001;
	public static final int INVALID_SA = 1002;
	public static final int INVALID_ACCT_SA = 1003;
	public static final int INACTIVE_SA = 1004;
	public static final int INVALID_SP = 1005;
	public static final int INVALID_SA_SP = 1006;
	public static final int INVALID_CIS_DIV = 1007;
	public static final int INVALID_DIVISION = 1008;
	public static final int INVALID_SUB_DIV = 1009;
	public static final int INVALID_BOOK_NO = 1010;
	public static final int INVALID_TOTAL_SANC_LOAD = 1011;
	public static final int INVALID_TARIFF_CATAGORY = 1012;
	public static final int INVALID_ST_CODE = 1013;
	public static final int INVALID_PRE_BILL_CCB_BILL = 1014;
	public static final int INVALID_BILL_CRE_DTTM = 1015;
	public static final int INVALID_MACHINE_ID = 1016;
	public static final int INVALID_BADGE_NO = 1017;
	public static final int INVALID_METER_STATUS = 1018;
	public static final int INVALID_MR_DTTM = 1019;
	public static final int INVALID_BILLED_UOM = 1020;
	public static final int INVALID_UOM = 1021;
	public static final int INVALID_RKVA_SEQ = 1022;
	public static final int INVALID_RKWH_SEQ = 1023;
	public static final int INVALID_RKVAH_SEQ = 1024;
	public static final int INVALID_PF_SEQ = 1025;
	public static final int INVALID_KVA_READING = 1026;
	public static final int INVALID_KWH_READING = 1027;
	public static final int INVALID_KVAH_READING = 1028;
	public static final int INVALID_PF_READING = 1029;
	public static final int INVALID_CCB_PRE_MR = 1030;
	
	/**
	 * The second block starts at 1051. Its values are not in declaration order: 1068 is declared
	 * between 1054 and 1055. Numbers 1031 to 1050 are not assigned in this class.
	 */
	public static final int SBM_MULT_BILLS_FOR_MONTH = 1051;
	public static final int SBM_MR_MISMATCH_CCB_MR= 1052;
	public static final int SBM_BCLINES_MISMATCH_CCB_BCLINES= 1053;
	public static final int SBM_BSEG_NOTIN_CCB = 1054;
	public static final int SBM_BSEG_NOT_IN_FREEZED_FREEZABLE_STATUS= 1068;
	public static final int SBM_BILLID_ONBILLCHAR_INVALID= 1055;
	public static final int SBM_MTR_BADGENO_INVALID = 1056;
	public static final int SBM_BSEG_PERIOD_INVALID = 1057;
	public static final int SBM_PREV_CCBBILL_INVALID = 1058;
	public static final int SBM_TOTAL_AMT_INVALID = 1059;
	public static final int SBM_ARREAR_AMT_INVALID = 1060;
	public static final int SBM_CUR_AMT_INVALID = 1061;
	public static final int SBM_SLKW_INVALID = 1062;
	public static final int SBM_STCODE_INVALID = 1063;
	public static final int SBM_TARIFF_CAT_INVALID = 1064;
	public static final int SBM_TOTADJAMT_INVALID = 1065;
	public static final int SBM_TOTPAYAMT_INVALID = 1066;
	public static final int SBM_TOTCORRAMT_INVALID = 1067;
	
	/**
	 * Kept separately from the instance field in SbmMessageRepository. Because this field and its
	 * getter are private, subclasses cannot see them, and the accessors there go through their own
	 * getInstance.
	 */
	private static SbmMessageRepository instance;
	private static SbmMessageRepository getInstance()
	{
		if (instance == null) {
			instance = new SbmMessageRepository();
		}
		return instance;
	}
	
	/**
	 * No-argument constructor, run when SbmMessageRepository.getInstance creates the subclass.
	 * Fixing the category here means every instance looks up messages in 90001.
	 */
	public SbmMessages() {
		super(MESSAGE_CATEGORY);
	}
	
	@Override
	protected MessageCategory_Id getCategoryId() {
		return super.getCategoryId();
	}
	
	/**
	 * Forwards to the base class unchanged. messageNumber is expected to be one of the constants
	 * above, and parameters are passed through as given.
	 */
	@Override
	protected ServerMessageTemplate getDeclarativeMessage(int messageNumber,
			ServerMessageParameter[] parameters) {
		return super.getDeclarativeMessage(messageNumber, parameters);
	}
	
	@Override
	protected ServerMessage getMessage(int messageNumber,
			MessageParameters parameters) {
		return super.getMessage(messageNumber, parameters);
	}
	
	/**
	 * This is the overload that the accessors in SbmMessageRepository reach. Forwarding it keeps
	 * lookup behaviour identical to the base class.
	 */
	@Override
	protected ServerMessage getMessage(int messageNumber) {
		return super.getMessage(messageNumber);
	}
}
