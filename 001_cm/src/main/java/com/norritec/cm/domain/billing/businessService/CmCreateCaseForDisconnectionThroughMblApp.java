/*
 * Handles a mobile-app request to open a disconnection case for one account. read takes the
 * account id from the page header, finds the account's main customer and the meter type stored for
 * the account in CM_DEFAULTER_LIST, and picks a case type from that. smartMtrCheck compares the
 * meter type with a comma-separated feature configuration option and sets isSmartMeter;
 * createCaseChar then adds a case through the CM-CASEINIT business object and attaches a
 * characteristic to it. The three methods share state through instance fields (PersonID,
 * isSmartMeter, status, root), so the main customer must be found before the case is created.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

public class CmCreateCaseForDisconnectionThroughMblApp extends CmCreateCaseForDisconnectionThroughMblApp_Gen {

	public static Logger logger = LoggerFactory
			.getLogger(CmCreateCaseForDisconnectionThroughMblApp.class);

	/**
	 * Response element filled and returned by read; it is created once per instance, so repeated
	 * reads on the same instance write into the same element.
	 */
	DataElement root = new DataElement();

	CCBUtils ccbUtils = new CCBUtils();
	String status = "F";
	String casetype = "CM_DISC_SMPP";
	String casetype1 = "CM_DISC_NORM";
	/**
	 * Set by read from the main customer and read later by createCaseChar; it stays empty when no
	 * person is flagged as main customer, and that empty value is then sent to the business
	 * object.
	 */
	String PersonID = "";
	String boName = "CM-CASEINIT";
	/**
	 * Only ever set to true, by smartMtrCheck; nothing in this class sets it back to false.
	 */
	Boolean isSmartMeter = false;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("****Inside read method****");
		// get page header values
		String account = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info("Enter Account is >>>>>>>>>" + account);
		// A missing mailing premise is turned into an empty premise id further down, before the
		// case is created.
		Premise_Id premId = new Account_Id(account).getEntity().getMailingPremiseId();
		logger.info("premId********" + premId);
		String userId = this.getActiveContextUser().getId().getIdValue();
		logger.info("userId********" + userId);
		AccountPersons person = new Account_Id(account).getEntity().getPersons();
		// Stops at the first person whose main-customer flag is Bool.TRUE; the test compares by
		// reference against that constant.
		for (Iterator<AccountPerson> iterator = person.iterator(); iterator.hasNext();) {
			AccountPerson node = iterator.next();
			if (node.getIsMainCustomer() == Bool.TRUE) {
				PersonID = node.getId().getPerson().getId().getIdValue();
				logger.info("real person Id " + PersonID);
				break;
			}
		}

		// Only the first row is used, so if the account is listed more than once the meter type
		// comes from whichever row the database returns first.
		PreparedStatement preparedstatement = createPreparedStatement(
				"select MTR_TYPE_CD from CM_DEFAULTER_LIST where acct_id=:acctId ");
		preparedstatement.bindId("acctId", new Account_Id(account));
		SQLResultRow row = preparedstatement.firstRow();

		// No row means the account is not in the list: no case is created and the response carries
		// status F with a message.
		if (notNull(row)) {

			String mtrType = row.getString("MTR_TYPE_CD");
			logger.info("****mtrType********" + mtrType);
			smartMtrCheck(mtrType);
			String premiseIdValue = notNull(premId) ? premId.getIdValue().trim() : "";

			// Both branches create a case and report S; they differ only in case type,
			// CM_DISC_SMPP for smart meters and CM_DISC_NORM otherwise, and in the description. A
			// null meter type never matches, so it takes the normal case type.
			if (isSmartMeter) {
				createCaseChar(account, casetype, premiseIdValue);
				logger.info("***char is added for smart meter****");
				status = "S";
				root.put(STRUCTURE.CHAR_FLD1, status);
				root.put(STRUCTURE.DESCR, "case created for smart mtr");

			} else {
				createCaseChar(account, casetype1, premiseIdValue);
				logger.info("***char is added for non smart meter****");
				status = "S";
				root.put(STRUCTURE.CHAR_FLD1, status);
				root.put(STRUCTURE.DESCR, "case created for non smart mtr");
			}
		} else {
			status = "F";
			root.put(STRUCTURE.CHAR_FLD1, status);
			root.put(STRUCTURE.DESCR, "Meter typ not fetched");
		}

		return root;
	}

	private void smartMtrCheck(String mtrTypeCd) {
		CMFeatureConfigurationValue_Impl featureConfigValue = new CMFeatureConfigurationValue_Impl();

		// Example: with option value "A,B" and meter type " b ", the type is trimmed to "b" and
		// matches the second entry case-insensitively. The entries themselves are not trimmed, so
		// a value written as "A, B" leaves " B", which "b" does not match.
		String arryMtrType[] = featureConfigValue.getOptionValue("SMTS_PREPAID", "SM1").split(",");
		logger.info("Mtr Type value from feature config >>>>> " + arryMtrType);

		// Returns at the first match; when nothing matches, isSmartMeter keeps whatever value it
		// already had.
		for (int loopMeterType = 0; loopMeterType < arryMtrType.length; loopMeterType++) {
			if (notNull(mtrTypeCd)) {
				mtrTypeCd = mtrTypeCd.trim();
				if (arryMtrType[loopMeterType].equalsIgnoreCase(mtrTypeCd)) {
					isSmartMeter = true;
					return;
				}
			}
		}
	}

	private void createCaseChar(String account, String caseType, String premiseId) {

		BusinessObjectInstance boInstance = null;
		// Fields are set by their XML names on the CM-CASEINIT instance, so these names must match
		// that business object's schema.
		boInstance = BusinessObjectInstance.create(boName.trim());
		boInstance.getFieldAndMD("accountId").setXMLValue(account);
		boInstance.getFieldAndMD("caseTypeBO").setXMLValue(caseType);
		boInstance.getFieldAndMD("personId").setXMLValue(PersonID);
		boInstance.getFieldAndMD("premiseId").setXMLValue(premiseId);
		boInstance.getFieldAndMD("user").setXMLValue(this.getActiveContextUser().getId().getIdValue().trim());

		boInstance = BusinessObjectDispatcher.add(boInstance);

		String caseid = boInstance.getFieldAndMD("toDoCaseId").getXMLValue();
		logger.info("case ID for non smart meter " + caseid);
		ToDoCase_Id todoCase = new ToDoCase_Id(caseid);

		logger.info("todoCase ID for smart mtr " + todoCase);
		CaseCharacteristic_DTO caseCharacteristic_Dto = new CaseCharacteristic_DTO();
		// The characteristic key combines type CMSRCFLG, the new case and BigInteger.TEN;
		// newEntity then stores it with the value M.
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(new CharacteristicType_Id("CMSRCFLG"), todoCase,
				BigInteger.TEN);
		caseCharacteristic_Dto.setId(caseCharId);
		caseCharacteristic_Dto.setCharacteristicValue("M");
		caseCharacteristic_Dto.newEntity();

	}


}
