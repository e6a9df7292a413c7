/*
 * Gives callers one static method per spot billing machine message, each returning the
 * ServerMessage for a fixed number declared in SbmMessages. Every method takes the same path: it
 * fetches the shared repository through getInstance, then calls the inherited getMessage overload
 * that has no MessageParameters, passing one constant. The category set in the SbmMessages
 * constructor and that number together select the message. The only state is the single instance,
 * which is created lazily and then shared.
 */
package com.norritec.cm.domain.spotBillingMachine.message;

import com.norritec.shared.common.ServerMessage;

public class SbmMessageRepository extends SbmMessages {

	/**
	 * Stays null until the first call to getInstance, then holds the one object that every static
	 * accessor below uses.
	 */
	private static SbmMessageRepository instance;
	
	/**
	 * Builds the instance on the first call, which runs the SbmMessages constructor and so sets
	 * category 90001, and returns the same object on later calls. The method is package-private
	 * and static, so other code in this package can reach it as well. The private getInstance in
	 * SbmMessages is not inherited, so this is the one the accessors here call.
	 */
	static SbmMessageRepository getInstance()
	{
		if (instance == null) {
			instance = new SbmMessageRepository();
		}
		return instance;
	}
	
	/**
	 * Trace: getInstance returns the shared repository, INVALID_ACCT resolves to 1001, and
	 * getMessage(1001) is asked of a repository whose category is 90001.
	 */
	public static ServerMessage invalidAccount() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_ACCT);
	}
	
	public static ServerMessage invalidServiceAgreement() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_SA);
	}
	
	public static ServerMessage invalidAccountServiceAgreementMapping() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_ACCT_SA);
	}
	
	public static ServerMessage inActiveServiceAgreement() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INACTIVE_SA);
	}
	
	public static ServerMessage invalidServicePoint() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_SP);
	}
	
	public static ServerMessage invalidServiceAgreementServicePointMapping() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_SA_SP);
	}
	
	public static ServerMessage invalidCisDivision() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_CIS_DIV);
	}
	
	public static ServerMessage invalidDivision() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_DIVISION);
	}
	
	public static ServerMessage invalidSubDivision() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_SUB_DIV);
	}
	
	public static ServerMessage invalidBookNumber() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_BOOK_NO);
	}
	
	public static ServerMessage invalidTotalSancLoad() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_TOTAL_SANC_LOAD);
	}
	
	public static ServerMessage invalidTariffCatagory() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_TARIFF_CATAGORY);
	}
	
	public static ServerMessage invalidSupplyTypeCode() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_ST_CODE);
	}
	
	public static ServerMessage invalidSbmPrevBillAsCcbBill() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_PRE_BILL_CCB_BILL);
	}
	
	public static ServerMessage invalidBillCreationDTTM() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_BILL_CRE_DTTM);
	}
	
	
	public static ServerMessage invalidSbmMachineId() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_MACHINE_ID);
	}
	
	public static ServerMessage invalidBadgeNumber() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_BADGE_NO);
	}
	
	public static ServerMessage invalidSbmMeterStatus() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_METER_STATUS);
	}
	
	public static ServerMessage invalidMeterReadDTTM() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_MR_DTTM);
	}
	
	/**
	 * invalidBilledUOM and invalidUnitOfMeasure fetch two distinct messages, 1020 and 1021, so
	 * callers must pick the one that matches the field being checked.
	 */
	public static ServerMessage invalidBilledUOM() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_BILLED_UOM);
	}
	
	public static ServerMessage invalidUnitOfMeasure() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_UOM);
	}

	/**
	 * The register methods come in parallel sets in the same KVA, KWH, KVAH, PF order: the Seq
	 * methods fetch 1022 to 1025 and the Reading methods fetch 1026 to 1029.
	 */
	public static ServerMessage invalidRegisterKVASeq() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_RKVA_SEQ);
	}
	
	public static ServerMessage invalidRegisterKWHSeq() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_RKWH_SEQ);
	}
	
	public static ServerMessage invalidRegisterKVAHSeq() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_RKVAH_SEQ);
	}
	
	public static ServerMessage invalidRegisterPFSeq() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_PF_SEQ);
	}
	
	public static ServerMessage invalidRegisterKVAReading() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_KVA_READING);
	}
	
	public static ServerMessage invalidRegisterKWHReading() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_KWH_READING);
	}
	
	public static ServerMessage invalidRegisterKVAHReading() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_KVAH_READING);
	}
	
	public static ServerMessage invalidRegisterPFReading() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(INVALID_PF_READING);
	}

	/**
	 * From here on, the accessors use the SBM_ constants numbered from 1051. Method names do not
	 * always echo the constant: for example, sbmTotalBillsInvalid fetches SBM_TOTAL_AMT_INVALID,
	 * which is 1059. Check the constant, not the method name, to know which number is fetched.
	 */
	public static ServerMessage sbmMultipleBillsForMonth() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(SBM_MULT_BILLS_FOR_MONTH);
	}
	
	public static ServerMessage sbmMrMismathWithCcbMr() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(SBM_MR_MISMATCH_CCB_MR);
	}
	
	public static ServerMessage sbmBcalcLinesMismatch() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(SBM_BCLINES_MISMATCH_CCB_BCLINES);
	}
	
	public static ServerMessage sbmBsegNotInCcbForSA() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(SBM_BSEG_NOTIN_CCB);
	}
	
	public static ServerMessage sbmBillIdOnBillCharInvalid() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(SBM_BILLID_ONBILLCHAR_INVALID);
	}
	
	public static ServerMessage sbmMtrBadgeNoInvalid() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(SBM_MTR_BADGENO_INVALID);
	}
	
	public static ServerMessage sbmBillSegPeriodMismatch() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(SBM_BSEG_PERIOD_INVALID);
	}
	
	public static ServerMessage sbmPrevCCbBillIdInvalid() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(SBM_PREV_CCBBILL_INVALID);
	}
	
	public static ServerMessage sbmTotalBillsInvalid() {
		SbmMessageRepository repo = getInstance();
		return repo.getMessage(SBM_TOTAL_AMT_INVALID);
	}
}
