/*
 * Checks whether an account's temporary connection can be made permanent and, if it can, returns
 * the conversion fees together with the agreement dates. read runs the same checks as the
 * extension validation: account lookup, service agreement selection, the DATEUPTO and DATESUPP
 * characteristics, and an open case of the listed types. A failed check sets STATUS_LBL to F, with
 * its message in CHAR_FLD4. A case status of ENERGISCMPLT or CM_TEMP calls the CMPROFECCWSS
 * business service for the fee amounts and sets S, and any other status sets N.
 * convertStringToDate parses the DATEUPTO value for the expiry test.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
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

public class CmValidationTempToPermanent extends CmValidationTempToPermanent_Gen {
	
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Fee amounts as XML text taken from the CMPROFECCWSS result; they remain empty strings unless
	 * the success branch runs.
	 */
	String processFeeAmt ="";
	String totalChargeAmt ="";
	String igstFeeAmt ="";
	String cgstFeeAmt ="";
	String sgstFeeAmt ="";
	
	PreparedStatement preparedStatement = null;
	ToDoCase todocase1;
	public static Logger logger = LoggerFactory.getLogger(CmValidationTempToExtension.class);
	String supplyTypeCode ="";
	
	DataElement root = new DataElement();
	
	/**
	 * Passed to getSAIdList to limit agreements to status flags 20, 30 or 50 and service type E,
	 * using the CSA and CST aliases of that query.
	 */
	String sqQueryCon=" and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  "; 
	CharacteristicType saCharType = new CharacteristicType_Id("DATEUPTO").getEntity();
	CharacteristicType dateSupply = new CharacteristicType_Id("DATESUPP").getEntity();
	
	/**
	 * Chosen service agreement id; if it is still null after selection, read returns F with "No
	 * Eligible SA Found".
	 */
	String saIdMain = null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		
		logger.info("<<<<<<<<<<<<<<<START OF THE READ METHOD>>>>>>>>>>>");
		
		// ACCT_ID is trimmed so surrounding blanks do not affect the account lookup or the value
		// passed to the business service.
		String account =getInputHeader().getString(CmValidationTempToPermanent_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info("Enter Account is >>>>>>>>>"+account);
		
		Account entity = new Account_Id(account).getEntity();
		
		if(!(notNull(entity))) {
			logger.info("<<<<<<account id is invalid>>>>");
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.STATUS_LBL, "F");
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.CHAR_FLD4, "Acount Id Is Invalid");
			return root;
			
		}
		
		List<String> saIdList = ccbUtils.getSAIdList(new Account_Id(account).getEntity(), sqQueryCon);
		
			     // Selection rule: one entry is used whatever its status; with several, the first
			     // in list order whose status is 20 is taken, e.g. statuses 50, 20 pick the
			     // second; otherwise nothing is assigned.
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
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.STATUS_LBL, "F");
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.CHAR_FLD4, "No Eligible SA Found");
			return root;
		}
		supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saIdMain).getEntity(), new CharacteristicType_Id("CMSTCD").getEntity()).trim();
		logger.info("supplyTypeCode>>>>>>>>>>>>>>>>>>"+supplyTypeCode);
				
		// DATEUPTO is tested for null or empty before it is read again and trimmed, so that trim
		// always has a value.
		if(StringUtilities.isEmptyOrNull(ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saIdMain).getEntity(), saCharType))) {
			logger.info("Date upto char is not present");
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.STATUS_LBL, "F");
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.CHAR_FLD4, "Mandatory Date is not present");			
			return root;
		}
		
		String expireDateStr =ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saIdMain).getEntity(), saCharType).trim();
		logger.info("sa existing Extend Date is >>>>"+expireDateStr);
		
		// not eligible when the expiry date is before the current date
		Date expireDate = convertStringToDate(expireDateStr);

		// A null from a failed parse counts as ineligible; compareTo returning -1 means the expiry
		// is before the system date, and an expiry equal to today gives 0 and passes.
		if(expireDate == null || expireDate.compareTo(getSystemDateTime().getDate()) == -1) {
			logger.info("expire date occurs before current date");
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.STATUS_LBL, "F");
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.CHAR_FLD4, "Not Eligible For Scheme");			
			return root;
		}										
				
		if(StringUtilities.isEmptyOrNull(ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saIdMain).getEntity(), dateSupply))){
			logger.info("Date upto char DATESUPP is not present");
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.STATUS_LBL, "F");
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.CHAR_FLD4, "Mandatory Date is not present");			
			return root;
		}		

					
		// Only the first open case of the listed types is used; with no row caseId stays empty,
		// and a null entity from its lookup returns "No Open Case Found".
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
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.STATUS_LBL, "F");
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.CHAR_FLD4, "No Open Case Found");
			return root;
		}
		
		ToDoCase_DTO tdCase_Dto = todocase1.getDTO();
		logger.info("tdCaseDto>>>>>>>" + tdCase_Dto);
		String  caseStatus = todocase1.getCaseStatus().fetchIdStatus().trim();
		logger.info("caseStatus>>>>>>>" + caseStatus);
		
		// These two statuses lead to the fee lookup; any other status is reported as N, meaning
		// the conversion is already done.
		if(caseStatus.equalsIgnoreCase("ENERGISCMPLT") ||  caseStatus.equalsIgnoreCase("CM_TEMP")){
			
			logger.info("Convert Temporary Connection to Permanent Connection has opted"); 
			// Only acctId is set on the request; execute returns the instance whose output fields
			// are then read by path.
			BusinessServiceInstance bsInstance = BusinessServiceInstance.create("CMPROFECCWSS");
			bsInstance.getFieldAndMD("acctId").setXMLValue(account.trim());
			bsInstance = BusinessServiceDispatcher.execute(bsInstance);	
			
			processFeeAmt = bsInstance.getFieldAndMDForPath("processFee").getXMLValue(); 
				logger.info("utiprincipal Amount "+processFeeAmt);
					
			igstFeeAmt = bsInstance.getFieldAndMDForPath("igstFee").getXMLValue(); 
				logger.info("utiprincipal Amount "+igstFeeAmt);
					
			cgstFeeAmt = bsInstance.getFieldAndMDForPath("cgstFee").getXMLValue(); 
				logger.info("utiprincipal Amount "+cgstFeeAmt);
					
			sgstFeeAmt = bsInstance.getFieldAndMDForPath("sgstFee").getXMLValue(); 
				logger.info("utiprincipal Amount "+sgstFeeAmt);
				
			totalChargeAmt = bsInstance.getFieldAndMDForPath("totalCharge").getXMLValue(); 
				logger.info("utiprincipal Amount "+totalChargeAmt);
					
				
			// when no IGST amount is present, CGST and SGST are used instead
			
			if(StringUtilities.isEmptyOrNull(igstFeeAmt)) {
				// With igstFee empty or null, CGST goes to ADDRESS3, SGST to ADDRESS4 and ADDRESS2
				// is left unset; CITY carries totalCharge in both branches.
				logger.info("when igst amount is null>>>>>>>.");
				root.put(CmValidationTempToPermanent_Gen.STRUCTURE.ADDRESS3,cgstFeeAmt);
				root.put(CmValidationTempToPermanent_Gen.STRUCTURE.ADDRESS4,sgstFeeAmt);
				root.put(CmValidationTempToPermanent_Gen.STRUCTURE.CITY, totalChargeAmt);
			}
			else {
				// With an IGST amount present, only IGST is returned, in ADDRESS2, and the CGST
				// and SGST values are not put into root.
				logger.info("when igst amount is  not null>>>>>>>.");
				root.put(CmValidationTempToPermanent_Gen.STRUCTURE.ADDRESS2,igstFeeAmt);				
				root.put(CmValidationTempToPermanent_Gen.STRUCTURE.CITY, totalChargeAmt);
			}
			
			// ADDRESS1 gets the process fee whichever tax branch ran.
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.ADDRESS1,processFeeAmt);
			
			logger.info("All fee amount post>>>>>>>>>>>.");
			
			// DATESUPP was checked for null or empty earlier, so this trim always has a value;
			// CHAR_FLD5 gets the supply date and CHAR_FLD6 the expiry date.
			String dateSupplyReq =ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saIdMain).getEntity(), dateSupply).trim();
			logger.info("date from which supply is required >>>>"+dateSupplyReq);
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.STATUS_LBL, "S");
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.CHAR_FLD4, "SUCCESS");
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.CHAR_FLD5, dateSupplyReq);
			root.put(CmValidationTempToPermanent_Gen.STRUCTURE.CHAR_FLD6, expireDateStr);
			
		}
		else {
			 // No fees or dates are filled for this outcome, only the N flag and its message.
			 root.put(CmValidationTempToPermanent_Gen.STRUCTURE.STATUS_LBL, "N");
		  	 root.put(CmValidationTempToPermanent_Gen.STRUCTURE.CHAR_FLD4, "Temp to permanent conversion already done");
		}
		
		return root;
	}
	/**
	 * Parses dd-MM-yyyy text; any exception is logged and swallowed, so the result is null
	 * whenever the text does not match.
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
