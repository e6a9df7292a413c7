/*
 * Enter-status algorithm that reads a bill revision fact and stamps the new bill and its account
 * with revision characteristics. invoke loads the CM_NEWBILLREVISION business object by the factId
 * in the instance key and walks its previous-bill list, linking a same-month previous bill to the
 * new bill as its credit-note source. It then writes the previous-bill list, a revision flag and
 * the revision purpose as new bill characteristics. Finally it sets CM_PAUDT to N on both the bill
 * and its account, updating by SQL when the type is already there and inserting otherwise. The
 * shared bill field is assigned inside invoke and read by the insert helpers, so they only work
 * after that assignment.
 */
package com.norritec.cm.domain.billRevision.newBillRevision;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.EntityId;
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
import com.norritec.cm.domain.billRevision.CMAddBillCharsBr_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

public class CmAddBillCharOnNewBillRevision_Impl extends CmAddBillCharOnNewBillRevision_Gen implements
		BusinessObjectEnterStatusAlgorithmSpot {
		@SuppressWarnings("unchecked")
		 BusinessObject factBusinessObj = null;
		private static final Logger logger = LoggerFactory.getLogger(CMAddBillCharsBr_Impl.class);
		/**
		 * Instance key given by setBusinessObjectKey; invoke reads factId from it, so the key must
		 * be set before invoke runs.
		 */
		BusinessObjectInstanceKey bObjectInstanceKey = null;
		String  factId;
		/**
		 * New bill loaded in invoke; setBillCharValue builds its keys from this bill's id and
		 * setAccountCharValue from its account, so both depend on it being assigned first.
		 */
		Bill  bill = null;

		@Override
		public BusinessObjectStatusCode getNextStatus() {

			// Returns null, so this algorithm names no next status of its own.
			return null;
		}

		@Override
		public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {

			return null;
		}

		@Override
		public boolean getUseDefaultNextStatus() {

			return false;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void setBusinessObject(BusinessObject paramBusinessObject) {
	
			factBusinessObj = paramBusinessObject;
			
		}

		@Override
		public void setBusinessObjectKey(BusinessObjectInstanceKey paramBusinessObjectInstanceKey) {

			bObjectInstanceKey = paramBusinessObjectInstanceKey;
		}

		@Override
		public void invoke() {
			logger.info("***--- Start Of Invoke---***");
			// The key's factId is used as read here and trimmed when it is placed on the business
			// object below.
			factId = bObjectInstanceKey.getString("factId").toString();
			BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");
			boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
			// Reading replaces boInstance with the stored business object, whose factDataArea
			// group holds the new bill id, the purpose and the previous bills.
			boInstance = BusinessObjectDispatcher.read(boInstance);
			COTSInstanceNode factDataGrp = boInstance.getGroup("factDataArea");
			Iterator<COTSInstanceListNode> iteratePrevBills = factDataGrp.getList("prevBillList").iterator();
			// Built up as each previous bill id followed by a comma; previous bills A and B give
			// A,B, with a trailing comma, and an empty list leaves it empty.
			String prevBil= "";
			String newBillId = factDataGrp.getFieldAndMD("newBillId").getXMLValue().trim();
			logger.info(new StringBuilder("***--- New Bill Id Fetched ---***").append(newBillId).toString());
			String brReason = factDataGrp.getFieldAndMD("billRevisionPurpose").getXMLValue().trim();
			logger.info(new StringBuilder("***--- REASON ---***").append(brReason).toString());
			while(iteratePrevBills.hasNext()){
				COTSInstanceListNode PrevBillsNode = iteratePrevBills.next();
				 String billIdprev = PrevBillsNode.getFieldAndMD("billId").getXMLValue().trim();
				 // Runs per previous bill; when several are dated in the current month, each match
				 // overwrites the credit-note link, so the last one in list order wins.
				 updateCorrectionNodeID(billIdprev,newBillId);
				 prevBil=prevBil.concat(billIdprev).concat(",");
			}
			logger.info(new StringBuilder("***--- prevBil Fetched ---***").append(prevBil).toString());
			
			// Must come before the characteristic calls below, which read this field.
			bill = new Bill_Id(newBillId).getEntity();
			
			// setting the comma separated list of previous bills on the new bill
				setBillCharValue("CMBRPREV", prevBil);
			
			// setting the bill revision flag
				setBillCharValue("CMBRFLG", "R");
			
			// setting the bill revision purpose
				setBillCharValue("CMBROPT", brReason);
			// One characteristic type drives both the bill check and the account check below, and
			// the value written is N in all four branches.
			CharacteristicType_Id billPrintCharTypId = new CharacteristicType_Id(
					"CM_PAUDT");
			// check if the characteristic exists on the bill
			boolean isBillCharExist = isBillCharExist(bill,
					billPrintCharTypId.getEntity());
			// Existing rows are changed in place by SQL; only when the type is absent is a new
			// characteristic inserted.
			if (isBillCharExist) {
				// updating bill characteristic
				updateBillChar(bill,
						billPrintCharTypId.getEntity(),
						"N");
			} else {
				// adding bill char
				setBillCharValue(billPrintCharTypId.getIdValue(), "N");
			}
		
			// The account is taken from the new bill, so the check and write apply to whichever
			// account owns that bill.
			boolean isAccountCharExist = isAccountCharExist(
					bill.getAccount(),
					billPrintCharTypId.getEntity());
			if (isAccountCharExist) {
				// updating account characteristic
				updateAccountChar(
						bill.getAccount(),
						billPrintCharTypId.getEntity(),
						"N");
			} else {
				// adding account char
				setAccountCharValue(billPrintCharTypId.getIdValue(), "N");
			}
		}

		// method to set bill char
		private void setBillCharValue(String charType, String charValue) {

			// The type code is looked up as an entity; if it resolves to null, nothing is written
			// and no error is raised.
			CharacteristicType characteristicType = new CharacteristicType_Id(
					charType).getEntity();

			BillCharacteristic_DTO bllCharDto;

			try {
				if (notNull(characteristicType)) {
					// The key combines the type, the bill id and BigInteger.TEN, so each
					// characteristic inserted here for one type and bill gets the same key.
					BillCharacteristic_Id bllCharId = new BillCharacteristic_Id(
							characteristicType.getId(), bill.getId(),
							BigInteger.TEN);
					bllCharDto = new BillCharacteristic_DTO();
					bllCharDto.setId((EntityId) bllCharId);
					// The value goes into the field matching the type's value kind, ad hoc,
					// predefined or foreign key; any other kind leaves the DTO without a value but
					// still creates the entity.
					if (characteristicType.getCharacteristicType()
							.isAdhocValue()) {
						bllCharDto.setAdhocCharacteristicValue(charValue);

					} else if (characteristicType.getCharacteristicType()
							.isPredefinedValue()) {
						bllCharDto.setCharacteristicValue(charValue);
					} else if (characteristicType.getCharacteristicType()
							.isForeignKeyValue()) {
						bllCharDto.setCharacteristicValueForeignKey1(charValue);
					}
					// Creates the characteristic row from the DTO built above.
					bllCharDto.newEntity();
				}
			} catch (Exception e) {
				// Prints the trace and rethrows the same exception, so the caller still sees the
				// failure.
				e.printStackTrace();
				throw e;
			}
		}

		// method to validate bill char exist on bill
		private boolean isBillCharExist(Bill bill,
				CharacteristicType characteristicType) {
			// Scans the bill's characteristics and stops at the first whose type code matches,
			// comparing trimmed codes without regard to case; a bill with no characteristics
			// yields false.
			boolean isBillCharExist = false;
			BillCharacteristics billChars = bill.getCharacteristics();
			Iterator<BillCharacteristic> billCharItr = (Iterator<BillCharacteristic>) billChars
					.iterator();
			// validate if bill Char Exist

			while (billCharItr.hasNext()) {
				BillCharacteristic billChar = null;
				String billCharType = null;
				billChar = billCharItr.next();
				billCharType = billChar.getId().getCharacteristicType().getId()
						.getIdValue().trim();

				if (characteristicType.getId().getIdValue().trim()
						.equalsIgnoreCase(billCharType)) {
					// Logs the matched row's predefined value only; it has no effect on the
					// result.
					logger.info("BIll Print char Val >>> "
							+ billChar.getCharacteristicValue());
					isBillCharExist = true;
					break;
				}

			}
			return isBillCharExist;
		}

		// method to set Account char
		private void setAccountCharValue(String charType, String charValue) {
			// Mirrors setBillCharValue for the new bill's account; the key's date part is the
			// current system date rather than a fixed number.
			CharacteristicType characteristicType = new CharacteristicType_Id(
					charType).getEntity();

			AccountCharacteristic_DTO acctCharDto;

			try {
				if (notNull(characteristicType)) {
					AccountCharacteristic_Id acctCharId = new AccountCharacteristic_Id(
							characteristicType, bill.getAccount(),
							getSystemDateTime().getDate());
					acctCharDto = new AccountCharacteristic_DTO();
					acctCharDto.setId((EntityId) acctCharId);
					if (characteristicType.getCharacteristicType()
							.isAdhocValue()) {
						acctCharDto.setAdhocCharacteristicValue(charValue);

					} else if (characteristicType.getCharacteristicType()
							.isPredefinedValue()) {
						acctCharDto.setCharacteristicValue(charValue);
					} else if (characteristicType.getCharacteristicType()
							.isForeignKeyValue()) {
						acctCharDto
								.setCharacteristicValueForeignKey1(charValue);
					}
					acctCharDto.newEntity();
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}

		// method to validate account char exist on account
		private boolean isAccountCharExist(Account acct,
				CharacteristicType characteristicType) {
			// Same trimmed, case-insensitive type-code scan as isBillCharExist, applied to the
			// account's characteristics.
			boolean isAccountCharExist = false;
			AccountCharacteristics accountChars = acct.getCharacteristics();
			@SuppressWarnings("unchecked")
			Iterator<AccountCharacteristic> accountCharItr = (Iterator<AccountCharacteristic>) accountChars
					.iterator();
			// validate if account Char Exist

			while (accountCharItr.hasNext()) {
				AccountCharacteristic accountChar = null;
				String accountCharType = null;
				accountChar = accountCharItr.next();
				accountCharType = accountChar.getId().getCharacteristicType()
						.getId().getIdValue().trim();

				if (characteristicType.getId().getIdValue().trim()
						.equalsIgnoreCase(accountCharType)) {
					logger.info("BIll Print char Val >>> "
							+ accountChar.getCharacteristicValue());
					isAccountCharExist = true;
					break;
				}

			}
			return isAccountCharExist;
		}

		// Updating charType on Account
		private void updateAccountChar(Account account, CharacteristicType charType, String charVal) {

			PreparedStatement updateAccountCharStmt = null;
			String updateAccountChar = null;

			// Chooses the column from the type's value kind, the same column setAccountCharValue
			// would fill for that kind.
			if (charType.getCharacteristicType().isAdhocValue()) {
				updateAccountChar = new StringBuilder(
						"UPDATE CI_ACCT_CHAR SET ADHOC_CHAR_VAL=:charVal")
						.append(" WHERE CHAR_TYPE_CD=:charType")
						.append(" AND ACCT_ID=:acctId").toString();
			} else if (charType.getCharacteristicType().isPredefinedValue()) {
				updateAccountChar = new StringBuilder(
						"UPDATE CI_ACCT_CHAR SET CHAR_VAL=:charVal")
						.append(" WHERE CHAR_TYPE_CD=:charType")
						.append(" AND ACCT_ID=:acctId").toString();
			} else if (charType.getCharacteristicType().isForeignKeyValue()) {
				updateAccountChar = new StringBuilder(
						"UPDATE CI_ACCT_CHAR SET CHAR_VAL_FK1=:charVal")
						.append(" WHERE CHAR_TYPE_CD=:charType")
						.append(" AND ACCT_ID=:acctId").toString();
			}
			logger.info(new StringBuilder("updateStmt >>>>>>>>>>>> ").append( updateAccountChar).toString());
			try {
				updateAccountCharStmt = createPreparedStatement(updateAccountChar);
				// The WHERE clause matches type and account only, so every row of that type on the
				// account receives the value, whatever its date.
				updateAccountCharStmt.bindString("charVal", charVal, null);
				updateAccountCharStmt.bindId("charType", charType.getId());
				updateAccountCharStmt.bindId("acctId", account.getId());
				updateAccountCharStmt.executeUpdate();
				logger.info(new StringBuilder(
						"updated account char >>>>>>>>>").append(charType).toString());
			} catch (Exception e) {
				e.printStackTrace();
				logger.info(new StringBuilder("***--- Exception Occurred while updating ---***")
						.append(e.getMessage()).toString());
				// Checked exceptions are wrapped so the method can rethrow without declaring them;
				// runtime exceptions pass through unchanged.
				throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
			}
		}
		//Update BillCharecter
		private void updateBillChar(Bill bill, CharacteristicType charType, String charVal) {

			PreparedStatement updateBillCharStmt = null;
			String updateBillChar = null;

			// Same column choice as updateAccountChar, applied to the bill characteristic table.
			if (charType.getCharacteristicType().isAdhocValue()) {
				updateBillChar = new StringBuilder(
						"UPDATE CI_BILL_CHAR SET ADHOC_CHAR_VAL=:charVal")
						.append(" WHERE CHAR_TYPE_CD=:charType")
						.append(" AND BILL_ID=:billId").toString();
			} else if (charType.getCharacteristicType().isPredefinedValue()) {
				updateBillChar = new StringBuilder(
						"UPDATE CI_BILL_CHAR SET CHAR_VAL=:charVal")
						.append(" WHERE CHAR_TYPE_CD=:charType")
						.append(" AND BILL_ID=:billId").toString();
			} else if (charType.getCharacteristicType().isForeignKeyValue()) {
				updateBillChar = new StringBuilder(
						"UPDATE CI_BILL_CHAR SET CHAR_VAL_FK1=:charVal")
						.append(" WHERE CHAR_TYPE_CD=:charType")
						.append(" AND BILL_ID=:billId").toString();
			}
			logger.info(new StringBuilder("updateStmt >>>>>>>>>>>> ").append(updateBillChar)
					.toString());
			try {
				updateBillCharStmt = createPreparedStatement(updateBillChar);
				// Rows are matched by type and bill alone, so every row of that type on the bill
				// is updated, whatever its sequence.
				updateBillCharStmt.bindString("charVal", charVal, null);
				updateBillCharStmt.bindId("charType", charType.getId());
				updateBillCharStmt.bindId("billId", bill.getId());
				updateBillCharStmt.executeUpdate();
				logger.info(new StringBuilder(
						"updated service Agrement char >>>>>>>>>").append(charType).toString());
			} catch (Exception e) {
				e.printStackTrace();
				logger.info(new StringBuilder(
						"***--- Exception Occurred while Inserting ---***")
						.append(e.getMessage()).toString());
				throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
			}
		}

		// sets the previous bill as CR_NOTE_FR_BILL_ID on the new bill when the previous bill is dated in the current month
		private void updateCorrectionNodeID(String bill, String newbill) {
			Bill prevbill;
			// Does nothing when the previous bill id does not resolve to a bill.
			if (notNull(new Bill_Id(bill).getEntity())){
				
				prevbill=new Bill_Id(bill).getEntity();	
				int prevBillYear = prevbill.getBillDate().getYear();
				int prevBillMonth =	prevbill.getBillDate().getMonth();
				logger.info(new StringBuilder("##Previous month is ").append(prevBillMonth).toString());
				logger.info(new StringBuilder("##Previous year is ").append(prevBillYear).toString());
				// The previous bill matches only when both its year and month equal the system
				// date's; the same month in an earlier year fails because the years differ.
				int curMonth = getSystemDateTime().getDate().getMonth();
				int CurYear = getSystemDateTime().getDate().getYear();
				logger.info(new StringBuilder("##current month is ").append(curMonth).toString());
				logger.info(new StringBuilder("##current year is ").append(CurYear).toString());
				if( prevBillYear== CurYear && prevBillMonth == curMonth){
					logger.info(new StringBuilder("*****----this is latest previous bill id-----*****").append(prevbill).toString());
					// The new bill is reloaded on each match and its DTO written back with the
					// previous bill as credit-note source.
					Bill newBill=new Bill_Id(newbill).getEntity();
					Bill_DTO billDto=newBill.getDTO();
					billDto.setCrNoteFromBillId(new Bill_Id(bill));
					newBill.setDTO((DataTransferObject) billDto);
					logger.info("****----CR_NOTE_FR_BILL_ID filed is updated-------*******");
				}
				
			}
			
		}
}
