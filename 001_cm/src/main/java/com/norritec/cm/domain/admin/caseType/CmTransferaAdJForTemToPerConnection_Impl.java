/*
 * Moves an old service agreement's outstanding balance onto a new one and bills it off-cycle as an
 * enter-status step of a case. invoke reads the old and new SA ids from the case characteristics
 * whose types match the configured parameters, creates a frozen transfer adjustment on the old SA
 * when its current balance is non-zero, and then collects the account's frozen, unbilled
 * adjustment ids created since its latest bill. Those ids feed an off-cycle bill generator
 * business object, which CCBUtils then completes. setCase must run before invoke, because every
 * step reads the stored case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmTransferaAdJForTemToPerConnection_Impl extends CmTransferaAdJForTemToPerConnection_Gen implements EnterStatusAlgorithmSpot {
	
	/*
	 * Transfers the current balance of the old service agreement (taken from the case
	 * characteristics) to the new service agreement through a frozen adjustment, then
	 * generates and completes an off-cycle bill for the resulting adjustments.
	 */ 
	ToDoCase toDoCase = null;
	/**
	 * Trimmed foreign-key values of the matching characteristics; if several characteristics match
	 * one type, the last one in iteration order wins.
	 */
	String newSA = null;
	String oldSA = null;
	ServiceAgreement newUtySA = null;
	ServiceAgreement oldUtySA = null;
	Bool isSTTypeCodeChange = Bool.FALSE;
	Bool isSAChange = Bool.FALSE;
	Bool isUnMeteredtoMetered = Bool.FALSE;
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Set to true only when a transfer adjustment is created, and it alone decides whether the
	 * off-cycle bill is generated.
	 */
	boolean offCycFlg =  false;
	Logger logger = LoggerFactory.getLogger(CmTransferaAdJForTemToPerConnection_Impl.class);

	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		// The stored case supplies the characteristics read in invoke and the account id used by
		// getAdjID and the bill generator.
		toDoCase = paramToDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}
	

	@Override
	public void invoke() {
		logger.info("******Start of the code*******");
		logger.info("******Start fetching values of old and new sa id from case chars*******");
			// Type ids are compared trimmed and case-insensitively, so "CM-NEWSA " matches
			// "cm-newsa"; one characteristic can match both parameters and set both ids.
			for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {
				if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getNewSACharTypeName().getId().getIdValue().trim())) {
					 newSA = caseChar.getCharacteristicValueForeignKey1().trim();
				}
				if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getOldSACharTypeName().getId().getIdValue().trim())) {
					oldSA = caseChar.getCharacteristicValueForeignKey1().trim();
				}
			} 
			newUtySA = new ServiceAgreement_Id(newSA).getEntity();
			oldUtySA = new ServiceAgreement_Id(oldSA).getEntity();
			logger.info(new StringBuilder().append("new Utility SA").append(newUtySA).toString());
			logger.info(new StringBuilder().append("Old Utility SA").append(oldUtySA).toString());
			
			// Reports a data-required error when either SA id did not resolve to an entity.
			if (isNull(newUtySA) || isNull(oldUtySA)) 
			{
				addError(MessageRepository.dataRequired("Old/New SA id on Case Chars"));
			}
			logger.info(new StringBuilder().append("current balance of sa").append(oldUtySA.getCurrentBalance().getAmount().toString()).toString());
			// A zero balance skips both the adjustment and the bill; a balance of 150.00 is passed
			// as the text "150.00" and re-parsed into Money as the adjustment amount, with the new
			// SA as the transfer target.
			if (notNull(oldUtySA) && (!oldUtySA.getCurrentBalance().isEqualTo(new Money("0")))) {
		                    offCycFlg=true;  
		               createTransferAdjustment(oldUtySA, getAdjustmentTypeName().trim(), oldUtySA.getCurrentBalance().getAmount().toString(), newUtySA);
		                    }
			if(offCycFlg) {
				logger.info(new StringBuilder().append("off cycle bill start for swapped adjustment>>>>>>").toString());
				// Runs after the adjustment is created, so the new frozen adjustment is already
				// among the ids that the query returns.
				String offCycleGeneratorId=generateOffCycleBillL(toDoCase.getAccountId(),getAdjID());
				logger.info(new StringBuilder().append("Created offcycle bill id >>>>> ").append(offCycleGeneratorId).toString());	
				ccbUtils.completeOffCycleBill(toDoCase,offCycleGeneratorId);
				logger.info(new StringBuilder().append("off cycle bill End for swapped adjustment>>>>>>").toString());	
			}
				
	}
		
	/**
	 * Builds a frozen adjustment dated on the system date, with zero amounts disallowed.
	 * Exceptions are printed, then rethrown: runtime exceptions unchanged and checked ones wrapped
	 * in a RuntimeException.
	 */
	private Adjustment createTransferAdjustment(ServiceAgreement adjSA, String adjType, String adjFee, ServiceAgreement tradjSA) {
		
		logger.info(new StringBuilder().append("create Transfer Adjustment Start").toString());
		CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
		try {
			frozenAdj.setServiceAgreement(adjSA);
			frozenAdj.setAdjustmentType(new AdjustmentType_Id(adjType).getEntity());
			frozenAdj.setAdjustmentAmount(new Money(adjFee));
			frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
			frozenAdj.setAllowZeroAmount(Bool.FALSE);
			frozenAdj.setTransferServiceAgreement(tradjSA);
			adjSA.createFrozenAdjustment(frozenAdj);
			logger.info(new StringBuilder().append("create Transfer Adjustment Complete").toString());	
		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}
		return frozenAdj.getAdjustment();
	}
	private List<Adjustment_Id>  getAdjID() {
		List<Adjustment_Id> adjustment_Id  = new ArrayList<Adjustment_Id>();
		List<SQLResultRow> adjList = null;
		// Returns the distinct adjustment ids of adjustment FTs (type AD) on the account's SAs
		// that are frozen, carry no bill id and were created after the account's latest bill. The
		// join to ci_bill repeats rows per bill, hence DISTINCT. If the account has no bill, the
		// join and the MAX subquery yield nothing, so the list is empty.
		PreparedStatement preparedStatement = createPreparedStatement(
				"select distinct ADJ.ADJ_ID from ci_bill bl,  ci_sa sa, ci_ft ft, ci_adj adj where bl.ACCT_ID=sa.acct_id and sa.acct_id=:acctId and  FT.FT_TYPE_FLG='AD' and FT.FREEZE_SW='Y' and trim(FT.bill_id) IS NULL and FT.SA_ID = SA.SA_ID  and ADJ.ADJ_ID = FT.SIBLING_ID and FT.CRE_DTTM> (select max(BILL.CRE_DTTM) from ci_bill bill \t\twhere BILL.ACCT_ID=:acctId) ");
		preparedStatement.bindId("acctId",(StringId)toDoCase.getAccountId());
		 adjList = preparedStatement.list();
		 for (SQLResultRow row : adjList) {
		  adjustment_Id.add(new Adjustment_Id(row.get("ADJ_ID").toString().trim()));
				logger.info(new StringBuilder().append("adjustment_Id>>>> ").append(row.get("ADJ_ID").toString().trim()).toString());
		 }
		 logger.info(new StringBuilder().append("adjustment_Ids size ").append(adjustment_Id.size()).toString());		   
		return  adjustment_Id;		
	}
	/**
	 * Builds a C1-OffCycleBillGenerator request in PENDING status, with one adjustmentList entry
	 * per id and the cutoff, accounting and bill dates all set to today. It adds the request
	 * through BusinessObjectDispatcher and returns the offCycleBillGeneratorId read from the
	 * response root.
	 */
	private String  generateOffCycleBillL(Account_Id accountId,List<Adjustment_Id> adjIds) {
		logger.info("start of the generateOffCycleBillL");
		Document offCycleBillDocReq=DocumentHelper.createDocument();
		Document offCycleBillDocRes=DocumentHelper.createDocument();
		Element requestRoot=offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		requestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		requestRoot.addElement("accountId").addText(accountId.getIdValue());
		requestRoot.addElement("boStatus").addText("PENDING");
		requestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		Element adjustmentInfo=requestRoot.addElement("adjustmentInfo");
		Element saList;
		Element generateInfo;
		 // An empty id list leaves adjustmentInfo with no children, and the request is still sent.
		 for (Adjustment_Id adjId :adjIds) {
			 logger.info(new StringBuilder().append("adjustmentId ").append(adjId.getIdValue()).toString());
		  saList=adjustmentInfo.addElement("adjustmentList");
		  saList.addElement("adjustmentId").addText(adjId.getIdValue());
		 }
			generateInfo=requestRoot.addElement("generateInfo");
		  generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		  generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());	 
		  generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		  generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		  generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());	 
		  
		  logger.info(offCycleBillDocReq.asXML().toString());
		  offCycleBillDocRes=BusinessObjectDispatcher.add(offCycleBillDocReq);
		  Element updaterequestRoot=offCycleBillDocRes.getRootElement();
		  String offCycleGeneratorId=updaterequestRoot.elementText("offCycleBillGeneratorId");
		  logger.info(new StringBuilder().append("start of the generateOffCycleBillL").append(offCycleGeneratorId).toString());
		return offCycleGeneratorId;
	}
}
