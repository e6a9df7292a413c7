/*
 * When a bill-revision business object enters a status, this code reads the revision record named
 * by its factId, links the new bill to a previous bill dated in the current month and year, and
 * stamps revision characteristics on the new bill and its account. invoke is the entry point. It
 * needs setBusinessObjectKey to have run first, because the key supplies factId. It also sets the
 * bill field that the characteristic helpers read. Missing characteristics are created through
 * DTOs, while an existing CM_PAUDT row is rewritten with a SQL UPDATE. In both cases the value
 * goes into the adhoc, predefined or foreign-key column, chosen by the characteristic type's kind.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristics;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristics;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CMAddBillCharsBr_Impl extends CMAddBillCharsBr_Gen implements
		BusinessObjectEnterStatusAlgorithmSpot {
	BusinessObject factBusinessObj = null;
	private static final Logger logger = LoggerFactory
			.getLogger(CMAddBillCharsBr_Impl.class);
	/**
	 * Holds the key passed to setBusinessObjectKey; invoke reads factId from it, so the key must
	 * be set before invoke runs.
	 */
	BusinessObjectInstanceKey bObjectInstanceKey = null;
	String factId = null;
	/**
	 * Assigned in invoke from newBillId; setBillCharValue and setAccountCharValue build their ids
	 * from this field, so they must not run before that assignment.
	 */
	Bill bill = null;

	public CMAddBillCharsBr_Impl() {
	}

	/**
	 * This method returns no next status, getNextStatusCondition returns no condition, and
	 * getUseDefaultNextStatus returns false, so the algorithm proposes no transition of its own
	 * and works only through side effects.
	 */
	public BusinessObjectStatusCode getNextStatus() {
		return null;
	}

	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
		return null;
	}

	public boolean getUseDefaultNextStatus() {
		return false;
	}

	public void setBusinessObject(BusinessObject paramBusinessObject) {
		this.factBusinessObj = paramBusinessObject;
	}

	public void setBusinessObjectKey(
			BusinessObjectInstanceKey paramBusinessObjectInstanceKey) {
		this.bObjectInstanceKey = paramBusinessObjectInstanceKey;
	}

	public void invoke() {
		logger.info("***--- Start Of Invoke---***");
		// factId is kept in a field and is trimmed again before it becomes the key of the
		// CM_BILLREVISION read.
		this.factId = this.bObjectInstanceKey.getString("factId").toString();
		BusinessObjectInstance boInstance = BusinessObjectInstance
				.create("CM_BILLREVISION");
		boInstance.getFieldAndMD("factId").setXMLValue(this.factId.trim());
		// The read returns the stored instance; its factDataArea group supplies newBillId,
		// billRevisionPurpose and prevBillList.
		boInstance = BusinessObjectDispatcher.read(boInstance);
		COTSInstanceNode factDataGrp = boInstance.getGroup("factDataArea");

		Iterator<COTSInstanceListNode> iteratePrevBills = factDataGrp.getList(
				"prevBillList").iterator();
		// Collects each previous bill id followed by a comma: bills 111 and 222 give "111,222,"
		// with a trailing comma, and an empty list leaves "".
		String prevBil = "";
		String newBillId = factDataGrp.getFieldAndMD("newBillId")
				.getXMLValue().trim();
		logger.info(new StringBuilder("***--- New Bill Id Fetched ---***").append(newBillId).toString());
		String brReason = factDataGrp.getFieldAndMD("billRevisionPurpose")
				.getXMLValue().trim();
		logger.info(new StringBuilder("***--- REASON ---***").append(brReason).toString());
		while (iteratePrevBills.hasNext()) {
			COTSInstanceListNode PrevBillsNode = iteratePrevBills.next();
			String billIdprev = PrevBillsNode.getFieldAndMD("billId")
					.getXMLValue().trim();
			// Runs once for each previous bill, before the new bill is loaded. Each previous bill
			// dated in the current month overwrites crNoteFromBillId, so the last such bill in
			// list order wins.
			updateCorrectionNodeID(billIdprev, newBillId);
			prevBil = prevBil.concat(billIdprev).concat(",");
		}
		logger.info(new StringBuilder("***--- prevBil Fetched ---***").append(prevBil).toString());
		// Must be assigned before the setBillCharValue calls below, because they key the new
		// characteristic rows on this bill.
		this.bill = new Bill_Id(newBillId).getEntity();
		// These three characteristics are added without checking whether they already exist; each
		// one uses sequence 10.
		setBillCharValue("CMBRPREV",prevBil);
		setBillCharValue("CMBRFLG","R");
		setBillCharValue("CMBROPT",brReason);
		
		// CM_PAUDT is set to "N" on both the bill and its account: an existing row is updated in
		// place, otherwise a new row is added.
		CharacteristicType_Id billPrintCharTypId = new CharacteristicType_Id("CM_PAUDT");
		boolean isBillCharExist = false;
		isBillCharExist = isBillCharExist(bill,
				billPrintCharTypId.getEntity());
		// The existence check compares type codes after trimming and ignores case.
		if (isBillCharExist) {

			updateBillChar(bill,
					billPrintCharTypId.getEntity(), "N");

		} else {

			setBillCharValue(billPrintCharTypId.getIdValue(),"N");

		}

		// This is the new bill's account, the same account that setAccountCharValue attaches new
		// rows to.
		boolean isAccountCharExist = isAccountCharExist(bill.getAccount(),
				billPrintCharTypId.getEntity());
		if (isAccountCharExist) {
			updateAccountChar(bill.getAccount(),
					billPrintCharTypId.getEntity(), "N"); // Updates the existing account char with 'N'
		} else {
			setAccountCharValue(billPrintCharTypId.getIdValue(), "N"); //Add account char with value 'N' 
		}

	}
	
	/**
	 * Resolves the characteristic type and, if it exists, creates a bill characteristic keyed by
	 * type, this.bill and sequence 10. The value goes into the adhoc, predefined or foreign-key
	 * field according to the type's kind. Exceptions are caught and printed, so a failed insert
	 * does not stop invoke.
	 */
	private void setBillCharValue(String charType, String charValue)
	{
		CharacteristicType ct = new CharacteristicType_Id(charType).getEntity();
		try {
		if (notNull(ct)) {				  

			// The sequence is fixed at 10, so every characteristic this method adds to a bill
			// shares that sequence number.
			BillCharacteristic_Id bllCharId = new BillCharacteristic_Id(ct.getId(), bill.getId(),
						java.math.BigInteger.TEN);

			BillCharacteristic_DTO bllCharDto = new BillCharacteristic_DTO();

			bllCharDto.setId(bllCharId);

				// If the type is none of the three kinds, the row is created with no value set.
				if (ct.getCharacteristicType().isAdhocValue()) {
					bllCharDto.setAdhocCharacteristicValue(charValue);
				} else if (ct.getCharacteristicType().isPredefinedValue()) {
					bllCharDto.setCharacteristicValue(charValue);
				} else if (ct.getCharacteristicType().isForeignKeyValue()) {
					bllCharDto.setCharacteristicValueForeignKey1(charValue);
				}

				bllCharDto.newEntity();
											
		}

	} catch (Exception e) {
		e.printStackTrace();
	}
	}

	/**
	 * Scans the bill's characteristics in order and stops at the first whose type code matches. An
	 * empty collection returns false.
	 */
	private boolean isBillCharExist(Bill bill, CharacteristicType characterType) {
		boolean isBillCharExist = false;
		BillCharacteristic billChar = null;
		BillCharacteristics billChars = bill.getCharacteristics();
		Iterator<BillCharacteristic> billCharItr = billChars.iterator();
		while (billCharItr.hasNext()) {
			billChar = null;

			String billCharType = null;

			billChar = billCharItr.next();

			billCharType = billChar.getId().getCharacteristicType().getId()
					.getIdValue().trim();
			if (characterType.getId().getIdValue().trim()
					.equalsIgnoreCase(billCharType)) {
				logger.info(new StringBuilder("BIll Print char Val >>> ").append(
						billChar.getCharacteristicValue()).toString());
				isBillCharExist = true;
				break;

			}

		}
		return isBillCharExist;

	}

	/**
	 * Mirrors setBillCharValue for the account of this.bill. The row is keyed by type, account and
	 * today's system date, so the new value takes effect from today.
	 */
	private void setAccountCharValue(String charType, String charValue) {
		CharacteristicType ct = new CharacteristicType_Id(
				charType).getEntity();
		try {

			// An unresolved type makes this method skip creation silently; exceptions are printed
			// and not rethrown.
			if (notNull(ct)) {
				// creating accountCharacteristics

				AccountCharacteristic_Id acctCharId = new AccountCharacteristic_Id(ct, bill.getAccount(), getSystemDateTime().getDate());

				AccountCharacteristic_DTO acctCharDto = new AccountCharacteristic_DTO();

				acctCharDto.setId(acctCharId);

				if (ct.getCharacteristicType().isAdhocValue()) {
					acctCharDto.setAdhocCharacteristicValue(charValue);
				} else if (ct.getCharacteristicType().isPredefinedValue()) {
					acctCharDto.setCharacteristicValue(charValue);
				} else if (ct.getCharacteristicType().isForeignKeyValue()) {
					acctCharDto.setCharacteristicValueForeignKey1(charValue);
				}

				acctCharDto.newEntity();

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Mirrors isBillCharExist for an account. Only the type code is compared, so a row with any
	 * effective date counts as a match.
	 */
	private boolean isAccountCharExist(Account acct,
			CharacteristicType characterType) {
		boolean isAccountCharExist = false;
		AccountCharacteristic accountChar = null;
		AccountCharacteristics accountChars = acct.getCharacteristics();
		Iterator<AccountCharacteristic> accountCharItr = accountChars
				.iterator();
		while (accountCharItr.hasNext()) {
			accountChar = null;

			String accountCharType = null;

			accountChar = accountCharItr.next();

			accountCharType = accountChar.getId().getCharacteristicType()
					.getId().getIdValue().trim();
			if (characterType.getId().getIdValue().trim()
					.equalsIgnoreCase(accountCharType)) {
				logger.info(new StringBuilder("BIll Print char Val >>> ").append(
						accountChar.getCharacteristicValue()).toString());
				isAccountCharExist = true;
				break;

			}

		}
		return isAccountCharExist;

	}

	/**
	 * Update the account characteristic of the given type
	 * @param account,charType,charVal
	 * 
	 */
	
	private void updateAccountChar(Account account,
			CharacteristicType charType, String charVal) {
		PreparedStatement updateAccountCharStmt = null;
		String updateAccountChar = null;

		// The SET column follows the type's kind. The WHERE clause filters only on type code and
		// account id, so every effective-dated row of that type on the account receives the new
		// value.
		if (charType.getCharacteristicType().isAdhocValue()) {
			updateAccountChar = new StringBuilder("UPDATE CI_ACCT_CHAR SET ADHOC_CHAR_VAL='").append(charVal)
					.append("' WHERE CHAR_TYPE_CD='")
					.append(charType.getId().getIdValue().trim())
					.append("' AND ACCT_ID='")
					.append(account.getId().getIdValue()).append("'").toString();
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			updateAccountChar = new StringBuilder("UPDATE CI_ACCT_CHAR SET CHAR_VAL='").append(charVal)
					.append("' WHERE CHAR_TYPE_CD='")
					.append(charType.getId().getIdValue().trim())
					.append("' AND ACCT_ID='")
					.append(account.getId().getIdValue()).append("'").toString();
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			updateAccountChar = new StringBuilder("UPDATE CI_ACCT_CHAR SET CHAR_VAL_FK1='").append(charVal)
					.append("' WHERE CHAR_TYPE_CD='")
					.append(charType.getId().getIdValue().trim())
					.append("' AND ACCT_ID='")
					.append(account.getId().getIdValue()).append("'").toString();
		}
		// Logs the complete statement text, values included, before it runs.
		logger.info(new StringBuilder("updateStmt >>>>>>>>>>>> ").append(updateAccountChar).toString());

		// A failure is logged and rethrown, so invoke does not go on to its remaining steps.
		try {
			updateAccountCharStmt = createPreparedStatement(updateAccountChar);
			updateAccountCharStmt.executeUpdate();
			logger.info(new StringBuilder("updated account char >>>>>>>>>").append(charType).toString());

		} catch (Exception e) {
			e.printStackTrace();
			logger.info(new StringBuilder("***--- Exception Occurred while updating ---***").append(e.getMessage())
					.toString());
			// A checked exception is wrapped in a RuntimeException; a runtime exception is
			// rethrown unchanged.
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}

	}
	/**
	 * Same approach as updateAccountChar, applied to CI_BILL_CHAR and matched on BILL_ID: every
	 * sequence row of that type on the bill is overwritten.
	 */
	private void updateBillChar(Bill bill,
			CharacteristicType charType, String charVal) {
		PreparedStatement updateBillCharStmt = null;
		String updateBillChar = null;

		if (charType.getCharacteristicType().isAdhocValue()) {
			updateBillChar = new StringBuilder("UPDATE CI_BILL_CHAR SET ADHOC_CHAR_VAL='").append(charVal)
					.append("' WHERE CHAR_TYPE_CD='")
					.append(charType.getId().getIdValue().trim())
					.append("' AND BILL_ID='")
					.append(bill.getId().getIdValue()).append("'").toString();
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			updateBillChar = new StringBuilder("UPDATE CI_BILL_CHAR SET CHAR_VAL='").append(charVal)
					.append("' WHERE CHAR_TYPE_CD='")
					.append(charType.getId().getIdValue().trim())
					.append("' AND BILL_ID='")
					.append(bill.getId().getIdValue()).append("'").toString();
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			updateBillChar = new StringBuilder("UPDATE CI_BILL_CHAR SET CHAR_VAL_FK1='").append(charVal)
					.append("' WHERE CHAR_TYPE_CD='")
					.append(charType.getId().getIdValue().trim())
					.append("' AND BILL_ID='")
					.append(bill.getId().getIdValue()).append("'").toString();
		}
		logger.info(new StringBuilder("updateStmt >>>>>>>>>>>> ").append(updateBillChar).toString());

		// A failure is logged and rethrown to the caller.
		try {
			updateBillCharStmt = createPreparedStatement(updateBillChar);
			updateBillCharStmt.executeUpdate();
			logger.info(new StringBuilder("updated service Agrement char >>>>>>>>>").append(charType).toString());

		} catch (Exception e) {
			e.printStackTrace();
			logger.info(new StringBuilder("***--- Exception Occurred while Inserting ---***")
					.append(e.getMessage()).toString());
			// Because the failure propagates out of invoke, the account CM_PAUDT step that follows
			// is skipped.
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}

	}
	/**
	 * @param bill, newbill
	 * updates the new bill's correction note link if the previous bill
	 * falls in the current month and year
	 */
	
	private void updateCorrectionNodeID(String bill,String newbill)
		{
			// Previous bill ids that do not resolve to a bill are skipped; a bill that does
			// resolve is loaded again on the next line.
			if(notNull(new Bill_Id(bill).getEntity()))
			{
				Bill prevbill = new Bill_Id(bill).getEntity();
				int prevBillYear = prevbill.getBillDate().getYear();
				int prevBillMonth = prevbill.getBillDate().getMonth();
				logger.info(new StringBuilder("##Previous month is ").append(prevBillMonth).toString());
				logger.info(new StringBuilder("##Previous year is ").append(prevBillYear).toString());
				int curMonth =getSystemDateTime().getDate().getMonth();
				int CurYear =getSystemDateTime().getDate().getYear();
				logger.info(new StringBuilder("##current month is ").append(curMonth).toString());
				logger.info(new StringBuilder("##current year is ").append(CurYear).toString());
				// Year and month must both match the system date. A previous bill from March of
				// last year does not match March of this year, and one from February of this year
				// does not match March.
				if(prevBillYear == CurYear && prevBillMonth == curMonth)
				{
					logger.info(new StringBuilder("*****----this is latest previous bill id-----*****").append(prevbill).toString());
					
					Bill newBill= new Bill_Id(newbill).getEntity();
					Bill_DTO billDto = newBill.getDTO();
					billDto.setCrNoteFromBillId(new Bill_Id(bill));
					// Writing the modified DTO back stores the link from the new bill to this
					// previous bill.
					newBill.setDTO(billDto);
					logger.info("****----CR_NOTE_FR_BILL_ID filed is updated-------*******");
				}

		}
	}
	
	
}
