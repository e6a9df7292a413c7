/*
 * Batch job that expires instalment-scheme cases still in status 'P' in CM_INSTALMENT_SCHEME.
 * getJobWork turns each such row into one work unit, with the case id as primary id and the row's
 * columns as numbered supplemental data. For each unit the worker marks the case expired and logs
 * it. It then waives the paid share of LPSC and moves balances into LPSC and master SAs,
 * collecting every adjustment id it creates. It bills those adjustments on one off-cycle bill,
 * closes the SAs involved and sets the row to 'C'. Commits happen per work unit.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmInstCasesExpireBatch extends CmInstCasesExpireBatch_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmInstCasesExpireBatch.class);

	/**
	 * One unit per pending scheme row; the supplemental index each column is stored under is the
	 * index the worker reads back, so the two must stay in step.
	 */
	public JobWork getJobWork() {
		logger.info("***---Start of getJobWork Function ---***");
		List<ThreadWorkUnit>	threadWorkUnitList	= new ArrayList<ThreadWorkUnit>();
		PreparedStatement        prepStat        	= null;
		ThreadWorkUnit           threadWorkUnit		= null;
		// Only status 'P' rows are selected; the worker sets the row to 'C' when done, so a later
		// run does not pick the same case again.
		prepStat=createPreparedStatement("Select CASE_ID , ACCT_ID, CM_REMAM, CM_LPAMT, CM_PASA, CM_INOSA, CM_EMINB, PAY_CNT FROM CM_INSTALMENT_SCHEME WHERE STATUS = 'P'");	
		List<SQLResultRow> prepStatList= prepStat.list();
		for(SQLResultRow prepStatNode: prepStatList)
	       {
				// CASE_ID and the six string columns are trimmed without a null check, so they
				// must be non-null in every selected row.
				ToDoCase_Id tdCaseId = new ToDoCase_Id(prepStatNode.getString("CASE_ID").trim());
				logger.info("***---Case Id Fetched ---***" +tdCaseId.getIdValue());
				threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(tdCaseId);
				threadWorkUnit.addSupplementalData(1,prepStatNode.getString("ACCT_ID").trim());	
				threadWorkUnit.addSupplementalData(2,prepStatNode.getString("CM_REMAM").trim());	
				threadWorkUnit.addSupplementalData(3,prepStatNode.getString("CM_LPAMT").trim());
				threadWorkUnit.addSupplementalData(4,prepStatNode.getString("CM_PASA").trim());
				threadWorkUnit.addSupplementalData(5,prepStatNode.getString("CM_INOSA").trim());
				threadWorkUnit.addSupplementalData(6,prepStatNode.getString("CM_EMINB").trim());
				// PAY_CNT is the only nullable column handled; when it is null, index 7 is left
				// unset and the worker skips the LPSC waiver.
				if(!isNull(prepStatNode.getBigDecimal("PAY_CNT")))
				threadWorkUnit.addSupplementalData(7,prepStatNode.getBigDecimal("PAY_CNT").toString().trim());
				threadWorkUnitList.add(threadWorkUnit);
	       }
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);				
	}

	public Class<Worker> getThreadWorkerClass(){
		return Worker.class;
	}

	/**
	 * Runs the steps for one case in a fixed order. Every adjustment must exist before the
	 * off-cycle bill is generated, since the bill lists the collected ids.
	 */
	public static class Worker extends CmInstCasesExpireBatch_Gen.CmInstCasesExpireBatchWorker_Gen {     

		/**
		 * Replaced with a new instance at the start of every executeWorkUnit call.
		 */
		CCBUtils ccbUtils =null;
		/**
		 * Extra SQL condition passed to getSAIdList; it limits CSA.SA_STATUS_FLG to the six listed
		 * codes.
		 */
		private String sqQueryCon= " and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50', '60') ";
		
		/**
		 * Commits after each work unit, so one failing case does not undo cases already processed.
		 */
		public ThreadExecutionStrategy createExecutionStrategy(){
			return new CommitEveryUnitStrategy(this);
		}
		
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException{
			logger.info("***---Start of executeWorkUnit Function ---***");
			ccbUtils = new CCBUtils();
			List<Adjustment_Id> adjIdList = new ArrayList<Adjustment_Id>();
			BigDecimal payCnt = null;
			ToDoCase_Id     todoCaseId  	 =(ToDoCase_Id)unit.getPrimaryId();
			Account_Id 		acctId      	 = new Account_Id(unit.getSupplementallData(1).toString().trim());
			// Index 3 holds CM_LPAMT (the LPSC amount), 4 the PASA id, 5 the instalment SA id and
			// 6 CM_EMINB (the instalment count); index 2 is not read.
			BigDecimal		lpscAmt			 = new BigDecimal(unit.getSupplementallData(3).toString().trim());
			ServiceAgreement_Id paSaId	 = new ServiceAgreement_Id(unit.getSupplementallData(4).toString().trim());
			ServiceAgreement_Id inopSaId	 = new ServiceAgreement_Id(unit.getSupplementallData(5).toString().trim());
			BigDecimal		noOfInst	 	 = new BigDecimal(unit.getSupplementallData(6).toString().trim());
			// Index 7 is present only when PAY_CNT was non-null in getJobWork, so payCnt stays
			// null otherwise.
			if(!isNull(unit.getSupplementallData(7)))
				payCnt		=new BigDecimal(unit.getSupplementallData(7).toString().trim());
			// expire the case
			logger.info("***---Expiring the Case ---***" +todoCaseId.getIdValue());
			// Sets the case status and condition directly in the table; the case log written next
			// records the transition.
			String sqlCaseUpdate= "update ci_case set case_status_cd = 'EXPIRED' , CASE_COND_FLG ='CLSD' where case_id = :caseId  ";
			PreparedStatement prepareStatement = createPreparedStatement(sqlCaseUpdate.toString());
			prepareStatement.bindString("caseId", todoCaseId.getIdValue(),"CASE_ID");
			prepareStatement.executeUpdate();
			
			// Runs after the status update so the log entry matches the EXPIRED status just
			// written.
			createCaseLog(todoCaseId.getEntity());
			
			// waive the LPSC share of the instalments already paid
			String adjId="";
			BigDecimal waiveOffAmt=BigDecimal.ZERO;
			// No waiver is made when PAY_CNT is null or zero; adjId then stays empty and
			// waiveOffAmt zero, and both are still written to the scheme row at the end.
			if(!isNull(payCnt) && payCnt.compareTo(BigDecimal.ZERO) !=0)
			{
				 // Uses ICU BigDecimal, not java.math. CM_EMINB must be non-zero. Example: an LPSC
				 // amount of 120 over 12 instalments with 3 paid gives 120*3/12 = 30.00, negated to
				 // -30.00.
				 waiveOffAmt = (lpscAmt.multiply(payCnt)).divide(noOfInst, 2, BigDecimal.ROUND_HALF_UP).negate();
				logger.info("***---Creating -ve Adjustement of Amount ---***" + waiveOffAmt);
				 // The negative amount goes onto the instalment SA as an LPSCWVOF adjustment; its
				 // id is kept for the bill and for the scheme row's ADJ_ID.
				 adjId = ccbUtils.createAdjustment(inopSaId.getIdValue().trim(),"LPSCWVOF", waiveOffAmt.toString()).trim(); 
				 
				adjIdList.add(new Adjustment_Id(adjId.trim()));
			}
			// transfer the balance of the instalment SA to the LPSC SA
			List<String> saIdList = ccbUtils.getSAIdList(acctId.getEntity(), sqQueryCon );
			String lpscSaId=null;
			for (String saNode : saIdList) {
				// The first SA, in the order getSAIdList returns, whose SA type code contains
				// "LPSC" is chosen; the transfer below needs such an SA to exist.
				if(new ServiceAgreement_Id(saNode.trim()).getEntity().getServiceAgreementType().getId().getSaType().contains("LPSC"))
				{
					lpscSaId = saNode.trim();
					break;
				}
			} 
			logger.info("***---Lpsc Sa Id Fetched---***" + lpscSaId);
			// Transfers the absolute current balance of the instalment SA to the LPSC SA; both
			// sides of the transfer are added for billing.
			Adjustment trasnfLpscAdj = createTransferAdjustment(inopSaId.getEntity(),"XFER",inopSaId.getEntity().getCurrentBalance().getAmount().abs().toString(),new ServiceAgreement_Id(lpscSaId.trim()).getEntity());
			adjIdList.add(trasnfLpscAdj.getId());
			adjIdList.add(trasnfLpscAdj.getTransferAdjustmentId());

			
			// break the pay arrangement
			logger.info("***---Breaking Pay Arrangement---***");
			// The master SA comes from the case and receives the PASA payoff balance below.
			ServiceAgreement masterSa= ccbUtils.getUtilitySA(todoCaseId.getEntity());
			logger.info("***---Master Sa Id---***" + masterSa.getId().getIdValue());
			// A SYNC adjustment for the absolute PASA payoff balance, added to the bill list like
			// the others.
			String adjIdSync =ccbUtils.createAdjustment(paSaId.getIdValue(),"SYNC",paSaId.getEntity().getPayoffBalance().getAmount().abs().toString()).trim();
			logger.info("***---adjIdSync Fetched---***" + adjIdSync);
			adjIdList.add(new Adjustment_Id(adjIdSync.trim()));
			
			// The payoff balance is read again after the SYNC adjustment is created, then moved to
			// the master SA with both transfer sides recorded.
			Adjustment trasnfPasaAdj = createTransferAdjustment(paSaId.getEntity(),"XFER",paSaId.getEntity().getPayoffBalance().getAmount().abs().toString(),masterSa);
			adjIdList.add(trasnfPasaAdj.getId());
			adjIdList.add(trasnfPasaAdj.getTransferAdjustmentId());
			
			// cancel the PASA
			ServiceAgreement_DTO saDto = paSaId.getEntity().getDTO();
			saDto.setStatus(ServiceAgreementStatusLookup.constants.CANCELED);
			paSaId.getEntity().setDTO(saDto);
			logger.info("***---PASA Status Stopped ---***");
			
			// generate the off-cycle bill
			String offCycBillId =generateOffCycleBill(acctId,adjIdList);
			
			// complete the off-cycle bill
			completeOffCycleBill(offCycBillId.trim(), acctId.getIdValue());
			
			// close the instalment SA
			ServiceAgreement_DTO saInpDto = inopSaId.getEntity().getDTO();
			// The instalment SA is closed after the bill is completed, with its end date set from
			// the process date rather than the system date used on the bill.
			saInpDto.setStatus(ServiceAgreementStatusLookup.constants.CLOSED);
			saInpDto.setEndDate(getProcessDateTime().getDate());
			inopSaId.getEntity().setDTO(saInpDto);
			
			// update CM_INSTALMENT_SCHEME
			PreparedStatement prepStat=createPreparedStatement(new StringBuilder("UPDATE CM_INSTALMENT_SCHEME SET ADJ_ID = '").append(adjId.trim()).append("', STATUS = 'C', LPSC_WAIVED = '").append(waiveOffAmt).append("' ").append(" WHERE CASE_ID = '").append(todoCaseId.getIdValue().trim()).append("' ").toString());
			prepStat.executeUpdate();
			logger.info("***---After Updation ---***");
			return true;
		}
		
		/**
		 * Updates the generator created by generateOffCycleBill to COMPLETE; the id passed in is
		 * the generator id, not a bill id.
		 */
		private void completeOffCycleBill(String offCycleGeneratorId,String acctId){	
			logger.info("***---Start of completeOffCycleBill Function ---***");
			Document completeOffCycBillreq = DocumentHelper.createDocument();
			Document completeOffCycBillres = DocumentHelper.createDocument();
			Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
			updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("accountId").addText(acctId);
			updateRequestRoot.addElement("boStatus").addText("COMPLETE");
			updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
			// The response document is not inspected; any failure must surface from the dispatcher
			// itself.
			completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
			logger.info("***---End of completeOffCycleBill Function ---***");
		}
		
		 /**
		  * Adds an off-cycle bill generator in PENDING status for the account and returns the
		  * generator id read from the response.
		  */
		 public String generateOffCycleBill(Account_Id accountId,List<Adjustment_Id> adjIdList) {
			 logger.info("***---Start of generateOffCycleBill Function ---***");
			    Document offCycleBillDocReq = DocumentHelper.createDocument();
			    Document offCycleBillDocRes = DocumentHelper.createDocument();
			    Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
			    String offCycleGeneratorId = null;
			    reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			    reqRoot.addElement("accountId").addText(accountId.getIdValue());
			    reqRoot.addElement("boStatus").addText("PENDING");
			    reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
				    //adjustmentInfo
				    Element saInfo = reqRoot.addElement("adjustmentInfo");
				    // One adjustmentList element per collected id, in the order the adjustments
				    // were created.
				    for(Adjustment_Id adjId : adjIdList)
				    {
				    	Element saList = saInfo.addElement("adjustmentList");
				    	saList.addElement("adjustmentId").addText(adjId.getIdValue());
				    }
				    //generateInfo
				    Element generateInfo = reqRoot.addElement("generateInfo");
				    // Cutoff, accounting and bill dates all take the current system date.
				    generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
				    generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
				    generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
				    generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
				    generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());
			    // The generator id is only known from this response, so completeOffCycleBill can
			    // run only after this call.
			    offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
			    Element updaterequestRoot = offCycleBillDocRes.getRootElement();
			    offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
			    logger.info("***---OffCycle Bill generated  ---***" + offCycleGeneratorId.trim());
			    return offCycleGeneratorId;
			  }
		 
		    	 /**
		    	  * Adds one status-transition log entry recording the case's move to EXPIRED under
		    	  * case type CM_INTSCHEME.
		    	  */
		    	 private void createCaseLog(ToDoCase toDoCase)
		    	 {
		    		 logger.info("************* Inside createCaseLog Start *********************");
		    		 CaseLog_Id caseLogId = null;
		    		 CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		    		 // The log sequence is the fixed value 90 for every case.
		    		 caseLogId = new CaseLog_Id(toDoCase, new BigInteger("90"));
		    		 caseLogDto.setId(caseLogId);
		    		 caseLogDto.setLogDateTime(getSystemDateTime());
		    		 caseLogDto.setUserId(getActiveContextUser().getId());
		    		 caseLogDto.setCaseStatusId(new CaseStatus_Id(new CaseType_Id("CM_INTSCHEME"), "EXPIRED"));
		    		 caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
		    		 // Creates the log row from the filled DTO.
		    		 caseLogDto.newEntity();
		    		logger.info("************* Inside createCaseLog End *********************");
		    		 
		    	 }
		 /**
		  * Creates a frozen adjustment on adjSA that transfers to tradjSA. Exceptions are logged
		  * and rethrown, otherwise the adjustment is read back afterwards. getTransferAdjustmentId gives the
		  * counterpart adjustment.
		  */
		 private Adjustment createTransferAdjustment(ServiceAgreement adjSA, String adjType, String adjFee, ServiceAgreement tradjSA)
		    {
		    	logger.info("***---Start of createTransferAdjustment Function ---***");
		    	CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
		    	try
		    	{
		    		frozenAdj.setServiceAgreement(adjSA);
		    		frozenAdj.setAdjustmentType(new AdjustmentType_Id(adjType).getEntity());
		    		frozenAdj.setAdjustmentAmount(new Money(adjFee));
		    		frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
		    		// Allows a zero amount, which the callers pass when the SA balance they read
		    		// is already zero.
		    		frozenAdj.setAllowZeroAmount(Bool.TRUE);
		    		frozenAdj.setTransferServiceAgreement(tradjSA);
		    		adjSA.createFrozenAdjustment(frozenAdj);
		    	}
		    	catch (Exception e) {
		    		logger.info("***---Into Exception ---***" +e.getMessage());
		    		// Runtime exceptions pass through unchanged; checked ones are wrapped with the
		    		// adjustment type, so either way the failure leaves executeWorkUnit.
		    		if (e instanceof RuntimeException) throw (RuntimeException) e;
		    		throw new RuntimeException("Frozen adjustment creation failed for adjustment type " + adjType, e);
		    	}
		    	logger.info("***---end of createTransferAdjustment Function ---***"+frozenAdj.getAdjustment().getId().getIdValue());
		    	// The adjustment is read from the frozen-adjustment data after creation, so
		    	// callers get the id of the side posted on adjSA.
		    	return frozenAdj.getAdjustment();
		    }
		 /**
		  * Calls the CM-CreatePaymentArrangement business service with create false and break true
		  * for the given PASA, and returns the SA named by paSaId in the response.
		  */
		 public ServiceAgreement breakPaymentArrangement(String paSaId,Account_Id accountId)
		 {
			 // Takes the first two characters of the account's division, so the division id must
			 // be at least two characters long.
			 String div = accountId.getEntity().getDivisionId().getIdValue().subSequence(0, 2).toString();
			  
			  Document reqPasa=DocumentHelper.createDocument();
			  Document resPasa=DocumentHelper.createDocument();
			  Element rootPA=reqPasa.addElement("CM-CreatePaymentArrangement");
			  rootPA.addElement("paSaId").addText(paSaId);
			  rootPA.addElement("accountId").addText(accountId.getIdValue());
			  rootPA.addElement("cisDivision").addText(accountId.getEntity().getDivisionId().getIdValue());
			  // The SA type is the two-character division prefix plus "-PA"; for a division "AB01"
			  // this gives "AB-PA".
			  rootPA.addElement("saType").addText(new ServiceAgreementType_Id(accountId.getEntity().getDivisionId(), new StringBuilder(String.valueOf(div)).append("-PA").toString()).getSaType().trim());
			  rootPA.addElement("currency").addText(accountId.getEntity().getCurrency().getId().getIdValue());
			  rootPA.addElement("create").addText(Bool.FALSE.toString());
			  rootPA.addElement("break").addText("true");
			  logger.info("Request XML from Pasa >>>>>>>>>>>"+ reqPasa.asXML());
			  resPasa = BusinessServiceDispatcher.execute(reqPasa);
			  logger.info("Response XML from Pasa >>>>>>>>>>> "+ resPasa.asXML());
			  logger.info("***---New Sa Id ---***"+resPasa.getRootElement().valueOf("paSaId").trim());
			  return new ServiceAgreement_Id(resPasa.getRootElement().valueOf("paSaId").trim()).getEntity();

		 }
	}
}
