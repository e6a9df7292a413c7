/*
 * Creates a reconnection case for an account, choosing the case type by the meter currently
 * installed. read finds the account's service point through CCBUtils with a status filter, then
 * its mailing premise, main customer and the meter with no removal date. smartMtrCheck sets the
 * shared isSmartMeter flag by matching the meter type against a comma-separated feature
 * configuration list. createCaseChar then adds the case of the matching type and a CMFLGRC
 * characteristic on it. read reports "S" or "F" in CHAR_FLD1, with a message in DESCR.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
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

/********************************
 * Create Case for Smart Meter and Non Smart Meter
 *********************************/
public class CmCreateCaseForReconnection extends CmCreateCaseForReconnection_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmCreateCaseForReconnection.class);

	/**
	 * Instance state shared across the methods: PersonID is set by read and used by
	 * createCaseChar, and isSmartMeter is set by smartMtrCheck and read afterwards.
	 */
	DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();
	String PersonID = "";
	String status = "F";
	String latestMrId = "";
	String boName = "CM-CASEINIT";
	/**
	 * casetype is used for smart meters and casetype1 for all other meters.
	 */
	String casetype = "CM_SMRC_USER";
	String casetype1 = "CM_RECN_NORM";
	Boolean isSmartMeter = false;


	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		logger.info("****Inside read method****");
		String account = getInputHeader().getString(CmCreateCaseForReconnection_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info(new StringBuilder("Enter Account is >>>>>>>>>").append(account).toString());
		// saQueryCondition is passed as an extra SQL condition that keeps only service points
		// whose status flag is 'T'.
		String servicePointId = ccbUtils.getSPId(new Account_Id(account).getIdValue().trim(), saQueryCondition);
		logger.info(new StringBuilder("Service Point >>>>>>>>>>> ").append(servicePointId).toString());
		Premise_Id premId = new Account_Id(account).getEntity().getMailingPremiseId();
		logger.info(new StringBuilder("premId********").append(premId).toString());
		String userId =  getActiveContextUser().getId().getIdValue();
		logger.info(new StringBuilder("userId********").append(userId).toString());
		
		Account_Id acTID = new Account_Id(account);
		AccountPersons person =  acTID.getEntity().getPersons();
		Iterator<AccountPerson> iterator = person.iterator();
		
		while (iterator.hasNext()) {
			AccountPerson node = iterator.next();
			
			if(node.getIsMainCustomer() == Bool.TRUE) 
			{
				 PersonID = node.getId().getPerson().getId().getIdValue();
				 logger.info(new StringBuilder("real person Id ").append(PersonID).toString());
				break;
			}
		}



		// Joins meter history to configuration and meter; the null removalDateTime keeps only the
		// meter still installed at the service point.
		Query mtrQuery = createQuery("from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr where hist.meterConfiguration = config.id and  hist.servicePoint=:servicePoint_Id and hist.removalDateTime is  null and config.meter.id=mtr.id ");

		
		mtrQuery.bindId("servicePoint_Id", new ServicePoint_Id(servicePointId));
		mtrQuery.addResult("configuration_Id", "config.id");
		mtrQuery.addResult("meter", "mtr");
		
		
		// firstRow takes a single match; with none found, read returns early with status F and
		// does not create a case.
		QueryResultRow queryResultRow = (QueryResultRow) mtrQuery.firstRow();
		if(queryResultRow == null) {
			status = "F";
			root.put(CmCreateCaseForReconnection_Gen.STRUCTURE.CHAR_FLD1,status );
			root.put(CmCreateCaseForReconnection_Gen.STRUCTURE.DESCR, "Meter not fetched");
			return root;
		}
		MeterConfiguration_Id mtrConfigId = (MeterConfiguration_Id) queryResultRow.get("configuration_Id");
		Meter meter = (Meter) queryResultRow.get("meter");		
		logger.info(new StringBuilder("Meter Config Id >>>>>> ").append(mtrConfigId.getIdValue()).toString());
		logger.info(new StringBuilder("latestMrId >>>>>>>>>>>").append(latestMrId).toString());	
		String meterType = meter.getMeterType().getId().getIdValue().trim();
		logger.info(new StringBuilder("meterType**********").append(meterType).toString());
		// A missing meter type gives F without a case; otherwise a case is created either way and
		// the status is S.
		if(notNull(meterType)) {
			smartMtrCheck(meterType);
			String premiseIdValue = notNull(premId) ? premId.getIdValue().trim() : "";
			if(isSmartMeter) {
				createCaseChar(account,casetype,premiseIdValue);
				logger.info("***char is added for smart meter****");
				status = "S";
				root.put(CmCreateCaseForReconnection_Gen.STRUCTURE.CHAR_FLD1,status );
				root.put(CmCreateCaseForReconnection_Gen.STRUCTURE.DESCR, "case created for smart mtr");
			}
			else {
				createCaseChar(account,casetype1,premiseIdValue);
				logger.info("***char is added for non smart meter****");
				status = "S";
				root.put(CmCreateCaseForReconnection_Gen.STRUCTURE.CHAR_FLD1,status );
				root.put(CmCreateCaseForReconnection_Gen.STRUCTURE.DESCR, "case created for non smart mtr");
			}

		}else { 
			status = "F";
			root.put(CmCreateCaseForReconnection_Gen.STRUCTURE.CHAR_FLD1,status );
			root.put(CmCreateCaseForReconnection_Gen.STRUCTURE.DESCR, "Meter typ not fetched");
		}
			return root;
	}


	private void createCaseChar(String account,String caseType,String premiseId) {
		BusinessObjectInstance boInstance = null;

		boInstance = BusinessObjectInstance.create(boName.trim());
		boInstance.getFieldAndMD("accountId").setXMLValue(account);
		boInstance.getFieldAndMD("caseTypeBO").setXMLValue(caseType);
		boInstance.getFieldAndMD("personId").setXMLValue(PersonID);
		boInstance.getFieldAndMD("premiseId").setXMLValue(premiseId);
		boInstance.getFieldAndMD("user").setXMLValue(getActiveContextUser().getId().getIdValue().trim());
		boInstance = BusinessObjectDispatcher.add(boInstance);

		String caseid = boInstance.getFieldAndMD("toDoCaseId").getXMLValue();
		logger.info(new StringBuilder("case ID for non smart meter ").append(caseid).toString());

		ToDoCase_Id todoCase = new ToDoCase_Id(caseid);
		logger.info(new StringBuilder("todoCase ID for smart mtr ").append(todoCase).toString());

		CaseCharacteristic_DTO caseCharacteristic_Dto = new CaseCharacteristic_DTO();

		// Key is characteristic type CMFLGRC, the new case and sequence 10.
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(new CharacteristicType_Id("CMFLGRC"),todoCase,BigInteger.TEN);

		caseCharacteristic_Dto.setId(caseCharId);
		caseCharacteristic_Dto.setCharacteristicValue("M");
		caseCharacteristic_Dto.newEntity();

	}


	/**
	 * Splits the SMTS_PREPAID / SM1 option value on commas and compares each entry, ignoring case,
	 * with the trimmed meter type. For example, "ABC,XYZ" with type "xyz " gives a smart meter.
	 * The entries themselves are not trimmed, so they must be written without spaces around the
	 * commas.
	 */
	private void smartMtrCheck(String mtrTypeCd) {

		CMFeatureConfigurationValue_Impl featureConfigValue = new CMFeatureConfigurationValue_Impl();
		String[] mtrTypeArry = (featureConfigValue.getOptionValue("SMTS_PREPAID", "SM1").split(","));
		logger.info(new StringBuilder("Mtr Type value from feature config >>>>> ").append(mtrTypeArry).toString());

		for(int loopMeterType = 0 ;loopMeterType<mtrTypeArry.length;loopMeterType++) {
			if(notNull(mtrTypeCd)) {
				mtrTypeCd = mtrTypeCd.trim();
				if(mtrTypeArry[loopMeterType].equalsIgnoreCase(mtrTypeCd)){
					isSmartMeter = true;
					break;
				}
			}
		}
	}

	/**
	 * SQL fragment appended to the service point lookup; CSP is the alias used by that query.
	 */
	private static final String saQueryCondition = " and CSP.SP_STATUS_FLG in ('T')  ";
}
