package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Page service whose read runs the LPC calculation for one account from header parameters. Add,
 * change and delete only delegate to the generated base.
 */
public class CmLpsChargCalculationBusinessService extends
		CmLpsChargCalculationBusinessService_Gen {
    
    @Override
    protected PageHeader add(DataElement dataElement) throws ApplicationError {
    	return super.add(dataElement);
    }
    
    
		@Override
		protected void change(DataElement dataElement) throws ApplicationError {
			super.change(dataElement);
		}
    
		@Override
		protected void delete(DataElement dataElement) throws ApplicationError {
			super.delete(dataElement);
			
		}
	

	private Logger logger = LoggerFactory
			.getLogger(CmLpsChargCalculationBusinessService.class);
	private String LPCAdjustmentTypeCd;
	private String LPCAdjustmentTypeCurrentYearCd;
	private String LPCAdjustmentTypePreviousYearCd;
	private BigDecimal lessThan91DaysInterest;
	private BigDecimal moreThan90DaysInterest;
	private Account_Id accountId;
	private String toBeSaTypeCode;
	private ServiceAgreementType serviceAgreementType;
	
	/**
	 * Every header value is trimmed. The two interest values must be numeric text, and the account
	 * value must name an existing account.
	 */
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		DataElement dataElement = new DataElement();
		logger.info(pageHeader.toString());
		LPCAdjustmentTypeCd = pageHeader.get(
				STRUCTURE.HEADER.CM_LPCADJ_TYPCD).trim();
		LPCAdjustmentTypeCurrentYearCd = pageHeader.get(
				STRUCTURE.HEADER.CM_LPCADJ_TYP_CY_CD).trim();
		LPCAdjustmentTypePreviousYearCd = pageHeader.get(
				STRUCTURE.HEADER.CM_LPCADJ_TYP_PY_CD).trim();
		toBeSaTypeCode = pageHeader.get(
				STRUCTURE.HEADER.CM_LPC_SA_TYP_CD).trim();
		String lessThan91DaysInterestStr = pageHeader.get(
				STRUCTURE.HEADER.CM_LESS91DAYS_INTR).trim();
		// Non-numeric interest text makes the ICU BigDecimal constructor throw
		// NumberFormatException, before any account lookup.
		lessThan91DaysInterest = new BigDecimal(lessThan91DaysInterestStr);
		String moreThan90DaysInterestStr = pageHeader.get(
				STRUCTURE.HEADER.CM_MORE90DAYS_INTR).trim();
		moreThan90DaysInterest = new BigDecimal(moreThan90DaysInterestStr);
		String accountIdStr = pageHeader.get(
				STRUCTURE.HEADER.CM_ACCOUNT).trim();
		accountId = new Account_Id(accountIdStr);
		// if account id is not valid , then the below condition is satisfied whereby error is generated and put on the page
		if(isNull(accountId.getEntity())){
			addError(MessageRepository.billError());
		}
		// if its a valid account it will go though and get entity part of it
		Account account = accountId.getEntity();
		// from account get the division id
		CisDivision_Id cisDivision_Id = account.getDivisionId();
		// whatever the code is, take the first 2 string eg: from this,35100 we are taking out 35(divcd)
		String div = cisDivision_Id.getIdValue().substring(0,2);
		// next to div we are having the sa type code and by concating both we will get the lps sa type
		String lpscSATypeId = div.concat(toBeSaTypeCode);
		logger.info("lpscSATypeId created: " + lpscSATypeId);
		// it checks for particualr division in sa type table, we should maintain all divisions sa types in sa type table and cd name also for each div
		ServiceAgreementType_Id serviceAgreementType_Id = new ServiceAgreementType_Id(cisDivision_Id,lpscSATypeId);
		// if we don't mainatin sa Type, then the error below will be encountered
		if(isNull(serviceAgreementType_Id.getEntity())){
			logger.info("the service agreement type code created: " + serviceAgreementType_Id);
			addError(MessageRepository.billError());
		}else{
			serviceAgreementType = serviceAgreementType_Id.getEntity();
		}
		// called the service which calculate's the value
		CmLPSCCalculator_struct LPCCal = new CmLPSCCalculator_struct(LPCAdjustmentTypeCd,LPCAdjustmentTypeCurrentYearCd,LPCAdjustmentTypePreviousYearCd,
				lessThan91DaysInterest,moreThan90DaysInterest,accountId,serviceAgreementType.getId().getSaType().trim());
		LPCCal.calculateLPC();
		
		// No calculated amount is returned. The page only receives the completion switch, set to
		// DONE after calculateLPC returns.
		dataElement.put(new StringField("CM_COMPLETE_SW"),"DONE");
		return dataElement;
	}
}
