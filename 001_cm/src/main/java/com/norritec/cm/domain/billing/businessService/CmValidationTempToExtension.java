/*
 * Checks whether an account qualifies for extending its temporary connection and returns the
 * verdict as a DataElement holding a flag, a message and two dates. read resolves the account and
 * picks one service agreement from those that CCBUtils.getSAIdList returns under the sqQueryCon
 * filter. It then requires the DATEUPTO and DATESUPP characteristics and an open case of one of
 * the listed case types. Each failed check puts "F" and a message into the root field and returns
 * at once. Only a case status of ENERGISCMPLT or CM_TEMP writes "S" with both dates, and
 * convertStringToDate parses DATEUPTO for the expiry comparison.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmValidationTempToExtension extends CmValidationTempToExtension_Gen {
	
	CCBUtils ccbUtils = new CCBUtils();
	PreparedStatement preparedStatement = null;
	ToDoCase todocase1;
	public static Logger logger = LoggerFactory.getLogger(CmValidationTempToExtension.class);
	String supplyTypeCode ="";
	
	DataElement root = new DataElement();
	
	/**
	 * Extra SQL condition handed to getSAIdList; it limits agreements to status flags 20, 30 or 50
	 * and service type E, and refers to the CSA and CST aliases of that query.
	 */
	String sqQueryCon=" and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  "; 
	/**
	 * DATEUPTO holds the expiry date in the dd-MM-yyyy form that convertStringToDate expects;
	 * DATESUPP holds the supply date returned on success.
	 */
	CharacteristicType saCharType = new CharacteristicType_Id("DATEUPTO").getEntity();
	CharacteristicType dateSupply = new CharacteristicType_Id("DATESUPP").getEntity();
	
	/**
	 * Id of the chosen service agreement; if it is still null after selection, the result is "No
	 * Eligible Service Agreement Found".
	 */
	String saIdMain = null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		
		logger.info("<<<<<<<<<<<<<<<START OF THE READ METHOD>>>>>>>>>>>");
		
		String account =getInputHeader().getString(CmValidationTempToExtension_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info("Enter Account is >>>>>>>>>"+account);
		
		Account entity = new Account_Id(account).getEntity();
		
		// An unknown account id gives a null entity; flag F with the message in CHAR_FLD3 is
		// returned and no further checks run.
		if(!(notNull(entity))) {
			logger.info("<<<<<<account id is invalid>>>>");
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD2, "F");
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD3, "Acount Id Is Invalid");
			return root;
			
		}
		
		List<String> saIdList = ccbUtils.getSAIdList(new Account_Id(account).getEntity(), sqQueryCon);
		
			     // Selects saIdMain: a single entry is taken whatever its status; with several,
			     // the first in list order whose status is 20 wins, so statuses 30, 20, 20 pick
			     // the second; an empty list or no status 20 assigns nothing.
			     if (saIdList.size() == 0) {					
						logger.info("***---No SA found in 20,30,50 status , saIdList Size---***" + saIdList.size());} 												
			else if (saIdList.size() == 1) {					
						logger.info("***---Only One SA found in 20,30,50 status, saIdList Size---***" + saIdList.size());				
				for (Iterator<String> saStringItr = saIdList.iterator(); saStringItr.hasNext(); ) {
					saIdMain  = saStringItr.next();
							}//for saStringItr				
					}//else saIdList.size()==1 
			else if(saIdList.size() > 1) {					
						logger.info("***---More than One SA found in 20,30,50 status , saIdList Size---***"+ saIdList.size());
						outer:
				for (Iterator<String> saStringItr = saIdList.iterator(); saStringItr.hasNext(); ) {					
					String saIdStr = "";
					String sts="";
					saIdStr = saStringItr.next();					
							logger.info("***---saIdStr in 20,30,50 are ---***" + saIdStr);
					ServiceAgreement saId = new ServiceAgreement_Id(saIdStr).getEntity();
						    sts = saId.getStatus().getLookupValue().getId().getFieldValue();							
							logger.info("***---Status of saIdStr is ---***" + sts);


					if(sts.equalsIgnoreCase("20")){
				     			logger.info("***---saIdStr in 20 Staus is ---***" + saIdStr);
						saIdMain = saIdStr;
						break outer;
							}//if sts 
						}//for
					}//else saIdList.size() > 1
		
		logger.info("utility sa is >>>>"+saIdMain);
		if(saIdMain == null) {
			logger.info("<<<<<<no service agreement selected>>>>");
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD2, "F");
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD3, "No Eligible Service Agreement Found");
			return root;
		}
		supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saIdMain).getEntity(), new CharacteristicType_Id("CMSTCD").getEntity()).trim();
		logger.info("supplyTypeCode>>>>>>>>>>>>>>>>>>"+supplyTypeCode);
		
		// DATEUPTO is tested for null or empty first, so the trim when it is read again below
		// always has a value to work on.
		if(StringUtilities.isEmptyOrNull(ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saIdMain).getEntity(), saCharType))) {
			logger.info("Date upto char is not present");
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD2, "F");
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD3, "Mandatory Date is not present");			
			return root;
		}
		
		String expireDateStr =ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saIdMain).getEntity(), saCharType).trim();
		logger.info("sa existing Extend Date is >>>>"+expireDateStr);
		
		
		// not eligible when the expiry date is before the current date
		Date expireDate = convertStringToDate(expireDateStr);

		// Text that fails to parse arrives as null and counts as ineligible; compareTo returning
		// -1 marks a date before the system date, while a date equal to today gives 0 and passes.
		if(expireDate == null || expireDate.compareTo(getSystemDateTime().getDate()) == -1) {
			logger.info("expire date occurs before current date");
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD2, "F");
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD3, "Not Eligible For Scheme");			
			return root;
		}										
		
		// DATESUPP is required before the case lookup because the success branch returns it in
		// CHAR_FLD4.
		if(StringUtilities.isEmptyOrNull(ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saIdMain).getEntity(), dateSupply))){
			logger.info("Date upto char DATESUPP is not present");
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD2, "F");
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD3, "Mandatory Date is not present");			
			return root;
		}
		
					
		// firstRow keeps only the first matching open case; with no match caseId stays an empty
		// string and is still looked up, and only a null entity leads to "No Open Case Found".
		preparedStatement =createPreparedStatement("select case_id from ci_case where case_cond_flg='OPEN' and acct_id=:acctId and trim(case_type_cd) in ('DV-NC-TEM-TA','MV-NC-TEM-TA','PV-NC-TEM-TA','PU-NC-TEM-TA','DV-NCTEM','MV-NCTEM','PV-NCTEM','PU-NCTEM','CM_OLD_TEMP')");
		preparedStatement.bindId("acctId", new Account_Id(account));
		SQLResultRow sqllist2 =preparedStatement.firstRow();
		String caseId="";
		if(notNull(sqllist2)){
		caseId = sqllist2.getString("CASE_ID");
		logger.info("****CASE_ID****" + caseId);
		}
		
		todocase1 = new ToDoCase_Id(caseId).getEntity();
		logger.info("todocase>>>>>>>" + todocase1);
		if(!(notNull(todocase1))) {
			logger.info("<<<<<<no open case found>>>>");
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD2, "F");
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD3, "No Open Case Found");
			return root;
		}
		
		ToDoCase_DTO tdCase_Dto = todocase1.getDTO();
		logger.info("tdCaseDto>>>>>>>" + tdCase_Dto);
		String  caseStatus = todocase1.getCaseStatus().fetchIdStatus().trim();
		logger.info("caseStatus>>>>>>>" + caseStatus);
		
		// Only these two case statuses produce a response with flag S; for any other status root
		// is returned without a flag or message added here.
		if(caseStatus.equalsIgnoreCase("ENERGISCMPLT") ||  caseStatus.equalsIgnoreCase("CM_TEMP")){			
			String dateSupplyReq =ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saIdMain).getEntity(), dateSupply).trim();
			logger.info("date from which supply is required >>>>"+dateSupplyReq);
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD2, "S");
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD3, "SUCCESS");
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD4, dateSupplyReq);
			root.put(CmValidationTempToExtension_Gen.STRUCTURE.CHAR_FLD5, expireDateStr);
			
		}
		
		return root;
	}
	
	
	
	/**
	 * Parses a dd-MM-yyyy string; any exception is logged and swallowed, so the caller gets null
	 * for text that does not match the pattern.
	 */
	private Date convertStringToDate(String dateStr) {
		
		Date date = null;
		 
        try
        {
            // Below code will convert string to .date() object
            DateFormat formatter = new DateFormat("dd-MM-yyyy");
            date = formatter.parseDate(dateStr);
        }
        catch (Exception e)
        {
        	logger.info("Error :- "+e.getMessage());
        }
 
        logger.info("final Date is "+date);
       
        return date;
		
	}

}
