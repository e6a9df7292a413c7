/*
 * Answers a query for one account on whether it qualifies for net billing and net metering, or how
 * far an existing application has got. read takes the account from the ACCT_ID header and first
 * looks for the newest case of the four application case types. With no case, it checks the
 * current balance, the utility service agreement's PUROFSUP characteristic and the sanctioned load
 * in kW from getSanctionLoad. With a case, it maps the case status to a result, and for fee stages
 * it looks for a tender equal to the payable fee. Every result goes into the shared root element
 * as STATUS_FLG and DESCR.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/*
 * this BS CmValidationNMB is developed to validate the NB-NM
 */


public class CmValidationNMB extends CmValidationNMB_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmValidationNMB.class);
	/**
	 * Result element that read fills and returns. It is an instance field, so each put lands in
	 * the same element for the life of this object.
	 */
	DataElement root = new DataElement();
	/**
	 * Eligibility flags are "T" or "F" and are set only inside read. They start as "F" and are
	 * never set back to "F" in the code shown.
	 */
	String NBFlg = "F";
	String NMFlg = "F";
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Set by checkOpenCaseForTFR to the newest application case id. read later passes it to
	 * getCaseStatusDate and puts it into the F and G messages, so that lookup has to run first.
	 */
	String caseidvalue = "";
	@Override
	protected DataElement read(final PageHeader pageHeader) throws ApplicationError {
		logger.info("------Inside invoke of the class CmValidationNMB-------");
		String acctid = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		logger.info("acctid>>>>" + acctid);
		
		// An empty status means the account has no case of the application types, which leads to
		// the eligibility check. Any other value is the status code of the newest such case.
		String status	=checkOpenCaseForTFR(acctid);
		if (StringUtilities.isEmptyOrNull(status))
		{
			//checking amount
			logger.info("<<<<<<<<<not case exits in open>>>>>>>");
			BigDecimal amount = new CMAccountDue_Impl().getAccCurrBalance(new Account_Id(acctid));
			logger.info("amount>>>>" + amount);
			
			// The account goes on to the eligibility check only when its current balance is at
			// most 1. A balance of 1.5 gives status N.
			if(amount.compareTo(BigDecimal.ONE)<=0)
			{
				ServiceAgreement saId = ccbUtils.getUtilitySA(new Account_Id(acctid));
				logger.info("saId>>>>" + saId);
				String charValue=	ccbUtils.getServiceAgreementCharacteristicValue(saId, new CharacteristicType_Id("PUROFSUP").getEntity());
				logger.info("charValue>>>>>" + charValue);
				BigDecimal sanctionedLoad	=getSanctionLoad(saId);
				// Net metering needs PUROFSUP to be LMV1 or LMV5, ignoring case, and a sanctioned
				// load strictly between 1 and 2000 kW. charValue is dereferenced here without a
				// null check.
				if((charValue.equalsIgnoreCase("LMV1")||charValue.equalsIgnoreCase("LMV5"))&&(sanctionedLoad.compareTo( new BigDecimal("1"))==1 && sanctionedLoad.compareTo(new BigDecimal("2000"))==-1))
				{
					NMFlg="T";
					logger.info("true for net billing");
				}
				// Net billing uses the same load range but has no characteristic test. A load of
				// exactly 1 or 2000 kW fails both tests.
				if((sanctionedLoad.compareTo( new BigDecimal("1"))==1 && sanctionedLoad.compareTo(new BigDecimal("2000"))==-1)){
					NBFlg="T";
					logger.info("true for net metering");
				}
				
				if("T".equalsIgnoreCase(NMFlg) && "T".equalsIgnoreCase(NMFlg)){
					root.put(STRUCTURE.STATUS_FLG, "A");
					root.put(STRUCTURE.DESCR, "Eligible For Net Billing And Net metering");

				}
				
				 // Example: a load of 5 kW with PUROFSUP "LMV2" gives NBFlg "T" and NMFlg "F", so
				 // the status is B.
				 if("T".equalsIgnoreCase(NBFlg)&& "F".equalsIgnoreCase(NMFlg)){
					 root.put(STRUCTURE.STATUS_FLG, "B");
					 root.put(STRUCTURE.DESCR, "Eligible Only For Net Billing");

				 }
				 
					if("T".equalsIgnoreCase(NMFlg)&&"F".equalsIgnoreCase(NBFlg)){
						root.put(STRUCTURE.STATUS_FLG, "C");
						root.put(STRUCTURE.DESCR, "Eligible Only For Net Metering");

					}										  
				
				 if("F".equalsIgnoreCase(NBFlg)&&"F".equalsIgnoreCase(NMFlg)){
					 root.put(STRUCTURE.STATUS_FLG, "D");
					 root.put(STRUCTURE.DESCR, "Not Eligible For Net Metering And Net Billing");

				 }
			}
			else
			{
				 root.put(STRUCTURE.STATUS_FLG, "N");
				 root.put(STRUCTURE.DESCR, "Outstanding Amount Must Be Zero");
			}
			
		}
		else{
			// flg becomes "Y" once a status branch has written its result. Later branches test it,
			// so at most one of them writes.
			String flg = "N";
			//validating MTR TEST DEPOSITE PAYMENT STATUS
			if("MTR-TEST".equalsIgnoreCase(status))
			{
				flg = "Y";
				// The window for the fee tender starts at the latest time the case entered this
				// status. This ties the payment to the current stage and not to an earlier one.
				Date startLogDt = getCaseStatusDate("MTR-TEST", caseidvalue);
				 if(!compareTndrAmt(acctid,"MTRTESTCHG",startLogDt)){
					 logger.info("if Adjustment not present");
					 root.put(STRUCTURE.STATUS_FLG, "E");
					 root.put(STRUCTURE.DESCR, "Checking and Testing Meters charges are pending, please pay the same");
				 }
				 else{
					 logger.info("if Adjustment present");
					 root.put(STRUCTURE.STATUS_FLG, "M");
					 root.put(STRUCTURE.DESCR, "Meter testing Fee is Paid");
				 }
			}
			//tO CHECK METERINST
			if(("MTR-INST".equalsIgnoreCase(status)||"FABMTR".equalsIgnoreCase(status)) && "N".equalsIgnoreCase(flg) )
			{
				flg = "Y";
				root.put(STRUCTURE.STATUS_FLG, "F");
				root.put(STRUCTURE.DESCR, "Your application number "+caseidvalue+" is under process. “Commissioning certificate” shall be uploaded as soon as Meter Installation is done");
			}
			
			//to check commisioning certificate has been uploaded or not
			if("CLOSE".equalsIgnoreCase(status) && "N".equalsIgnoreCase(flg) )
			{
				flg = "Y";
				root.put(STRUCTURE.STATUS_FLG, "Z");
				root.put(STRUCTURE.DESCR, "Your Commisioning certificate has been uploaded , Please Download ");
			}
			
			
			// REGISTRATION FEE for tfr-s statys
			if("TFR-S".equalsIgnoreCase(status) && "N".equalsIgnoreCase(flg) )
			{
				flg = "Y";
				Date startLogDt = getCaseStatusDate("TFR-S", caseidvalue);
				if(!compareTndrAmt(acctid,"REGISTRATIONFEE",startLogDt)){
					logger.info("if Adjustment not present");
					root.put(STRUCTURE.STATUS_FLG, "H");
					root.put(STRUCTURE.DESCR, "Registration Fee is Pending");
				}
				else{
					 logger.info("if Adjustment present");
					 root.put(STRUCTURE.STATUS_FLG, "P");
					 root.put(STRUCTURE.DESCR, "Registration Fee is Paid");
				 }
			}
				else if ("N".equalsIgnoreCase(flg)){
				root.put(STRUCTURE.STATUS_FLG, "G");
				root.put(STRUCTURE.DESCR, "Application is already registered to apply for Net metering. Request ID is " +caseidvalue);
			
				}
			
		}
		
			
			return root;
	}
	
	// Function to calculate sanctionedload
			private BigDecimal getSanctionLoad(ServiceAgreement saiD) {
				BigDecimal sanctionLoad = new BigDecimal(0);
				BigDecimal sanctionLoadKVA;
				BigDecimal sanctionLoadBHP;
				int oldLoad = 0;

				
					Query saQuery = createQuery("from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
					saQuery.bindEntity("saID", (SimpleKeyedBusinessEntity) saiD);
					Iterator saIterator = saQuery.list().iterator();
					// The query runs again here to count rows, while saIterator walks the list
					// from the first call.
					if (saQuery.list().size() > 0) {
						while (saIterator.hasNext()) {
							ServiceAgreementContractQuantity serAgreeContQty = (ServiceAgreementContractQuantity) saIterator
									.next();

							if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
									.equalsIgnoreCase("SANCKW")) {
								if (serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0)
									sanctionLoad = serAgreeContQty.getContractQuantity();
							} else {
								if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
										.equalsIgnoreCase("SANCKVA")) {
									if (serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0) {
										sanctionLoadKVA = serAgreeContQty.getContractQuantity();
										// kVA and BHP go through convertKVABHPtoKW as strings and
										// come back as doubles. For example, SANCKVA 10 becomes
										// 9.0 kW and SANCBHP 10 becomes 7.46 kW.
										sanctionLoad = new BigDecimal(convertKVABHPtoKW("KVA", sanctionLoadKVA.toString()));
									}
								} else if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
										.equalsIgnoreCase("SANCBHP".trim())) {
									if (serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0) {
										sanctionLoadBHP = serAgreeContQty.getContractQuantity();
										sanctionLoad = new BigDecimal(convertKVABHPtoKW("BHP", sanctionLoadBHP.toString()));
									}
								}
							}
						}
					} else {
						addError(MessageRepository.sanctionLoadRequired());
					}
				
				return sanctionLoad;
			}
			
			
			// Function to convert BHP and KVA to KW
			private double convertKVABHPtoKW(String UType, String load) {
				double  tLoad = (new BigDecimal(load)).doubleValue();
				double totLoadKW = 0;

				if (UType.trim().equalsIgnoreCase("KVA"))
					totLoadKW = tLoad * .90;

				if (UType.trim().equalsIgnoreCase("BHP"))
					totLoadKW = tLoad * .746;

				return totLoadKW;
			}
			
	
	public String  checkOpenCaseForTFR(String accountidVal)
	{
		String status ="";
		StringBuilder queryString = new StringBuilder();
		// Sorting by ILM_DT descending makes firstRow the newest case of the four net-scheme
		// types. The case need not be open, since the status is read and returned whatever it is.
		queryString.append("  select case_id from ci_case where case_type_cd in ('PV_NETWSS', 'PU_NETWSS','DV_NETWSS','MV_NETWSS') and acct_id =:accountID  order by ILM_DT desc  ");
		logger.info("SQL Query to get value >>>>>>>>>>>" +queryString.toString());
		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
		preparedStatement.bindString("accountID", accountidVal, "ACCT_ID");
		SQLResultRow firstRow = preparedStatement.firstRow();
		if(notNull(firstRow)){
			caseidvalue = firstRow.getString("CASE_ID");
			logger.info("case id in open state >>>>>>>>"+caseidvalue);
			// The status is the trimmed status code of the case entity for that id.
			status	= new ToDoCase_Id(caseidvalue).getEntity().getCaseStatus().fetchIdStatus().trim();
			logger.info("case status is in >>>>>>>>"+status);
			
		}
		
		return status;
			
	}
	/**
	 * Returns the ADJ_ID of the first adjustment it finds of adjType on the account's fee service
	 * agreements, created between the two dates inclusive. With no match it returns an empty
	 * string. The query has no ordering, so with several matches any one of them can come back.
	 */
	public String getAdjId(Date createDT,Date lstLogDt,String accountidVal,String adjType){
		String adjtId="";
		PreparedStatement preparedStatement = createPreparedStatement("select adj.ADJ_ID from ci_sa sa, ci_adj adj where sa.SA_TYPE_CD in('DV-AFEE','PV-AFEE','MV-AFEE','PU-AFEE') and sa.SA_ID=adj.SA_ID  and adj.ADJ_TYPE_CD =:adjTY and sa.ACCT_ID=:acct and adj.CRE_DT>=:dt and adj.CRE_DT<=:dt2 ");
		preparedStatement.bindString("acct", accountidVal, "ACCT_ID");
		preparedStatement.bindString("adjTY", adjType, "ADJ_TYPE_CD");
		preparedStatement.bindDate("dt",createDT);
		preparedStatement.bindDate("dt2",lstLogDt);
		SQLResultRow firstRow = preparedStatement.firstRow();
		if (notNull(firstRow)) {
			adjtId = (firstRow.getString("ADJ_ID"));
			logger.info("adjtId >>>>>>>>"+adjtId);
			
		}
		return adjtId;
	}
	
	/**
	 * Runs the CmFeeMtrRegFee business service to get the amount payable for meterFeeType. It
	 * returns true only if the account has a tender of exactly that amount with an accounting date
	 * from createDT through the current system date.
	 */
	public Boolean compareTndrAmt(String account,String meterFeeType,Date createDT){
		Boolean flag = false;
		/*
		   * Calculate eligible fee amount to be paid by consumer 
		 */
		BusinessServiceInstance bsInstance = BusinessServiceInstance.create("CmFeeMtrRegFee");
		COTSInstanceNode inPutGrp = bsInstance.getGroup("input");
		inPutGrp.getFieldAndMD("accountID").setXMLValue(account);
		inPutGrp.getFieldAndMD("meterFeeType").setXMLValue(meterFeeType);
		bsInstance = BusinessServiceDispatcher.execute(bsInstance);
		COTSInstanceNode outPutGrp = bsInstance.getGroup("output");
		String totalPayableAmount = outPutGrp.getFieldAndMDForPath("totalPayableAmount").getXMLValue();
		logger.info("totalPayableAmount>>>>>>" + totalPayableAmount);
		
		// to check tender amount available or not in tender payment
		
		PreparedStatement preparedStatement = createPreparedStatement(" select * from CI_PAY_TNDR_ST"
				+ " where cust_id=:acct "
				+ " and ACCOUNTING_DT>=:dt "
				+ " and  ACCOUNTING_DT<=:dt2 "
				+ "and tender_amt =:fetchAmt ");
		preparedStatement.bindString("acct", account, "CUST_ID");
		// The payable amount is bound as a string taken straight from the service output, so the
		// match is on equal value, not at least the amount.
		preparedStatement.bindString("fetchAmt", totalPayableAmount, "TENDER_AMT");
		preparedStatement.bindDate("dt",createDT);
		preparedStatement.bindDate("dt2",getSystemDateTime().getDate());
		SQLResultRow row = preparedStatement.firstRow();
		if (null != row) {
			flag = true;
		}
		else
		{
			flag = false;
		}
		
		return flag;
		}
	/**
	 * Returns the date part of the newest STAT log entry in which the case reached caseSts. It
	 * returns null when the case never had that status.
	 */
	public Date getCaseStatusDate(String caseSts,String caseId){
		Date caseStsDate = null;
		PreparedStatement preparedStatement = createPreparedStatement("  select LOG_DTTM from CI_CASE_LOG "
				+ " where CASE_ID=:caseid and case_Status_cd =:caseS "
				+ " and CASE_LOG_TYPE_FLG='STAT' order by "
				+ "LOG_DTTM desc ");
		preparedStatement.bindString("caseS", caseSts, "CASE_STATUS_CD");
		preparedStatement.bindString("caseid", caseId, "CASE_ID");
		SQLResultRow row = preparedStatement.firstRow();
		if (notNull(row)) {
			 caseStsDate = row.getDateTime("LOG_DTTM").getDate();
			 logger.info("caseStsDate >>>>>>>>"+caseStsDate);
			
		}
		
		return caseStsDate;
	}
}
