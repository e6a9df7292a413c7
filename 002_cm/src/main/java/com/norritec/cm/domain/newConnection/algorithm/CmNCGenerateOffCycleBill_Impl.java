package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Case type enter-status algorithm. It creates a C1-OffCycleBillGenerator for the case account
 * from adjustments on the establishment SA and the meter security SA, then updates it to COMPLETE.
 */
public class CmNCGenerateOffCycleBill_Impl extends CmNCGenerateOffCycleBill_Gen implements EnterStatusAlgorithmSpot{
	ToDoCase					toDoCase				= null;
	Account_Id					account_Id				= null;
	ServiceAgreement_Id			establishmentSA_Id		= null;
	ServiceAgreement_Id			meterSecuritySA_Id		= null;
	List<Adjustment_Id>			adjustmentIdList		= null;
	List<Adjustment_Id>			adjustmentIdList2		= null;
	CmCommonBusinessComp_Impl	commomBusinessComp;
	/**
	 * These start at zero so the difference below is still defined when no line charge or new
	 * service connection charge adjustment is found. This BigDecimal is the ICU class, not
	 * java.math.
	 */
	BigDecimal                  wamestAmt               = new BigDecimal(0);
	BigDecimal                  sscAmt                  = new BigDecimal(0);
	BigDecimal                  diff                    = new BigDecimal(0);
	private final static Logger	logger = LoggerFactory.getLogger(CmNCGenerateOffCycleBill_Impl.class);
	String offCycleGeneratorId= null;
	
	/**
	 * The three getters return null, so this algorithm never names a next status or transition
	 * condition and never asks for auto-transition.
	 */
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
		toDoCase = paramToDoCase;
	}

	/**
	 * The original status is ignored; the current case status read in invoke decides which branch
	 * runs.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		
	}
	
	@Override
	public void invoke() {
		logger.info("-------invoke method@Start :: "+getSystemDateTime().getTime());
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		account_Id = toDoCase.getAccountId();
		establishmentSA_Id = commomBusinessComp.getServiceAgreementId(getEstablishmentSAType(), account_Id);
		meterSecuritySA_Id = commomBusinessComp.getServiceAgreementId(getMeterSecuritySAType(), account_Id);
		
		/** If Security Meter SA is null throw the error **/
		if(isNull(meterSecuritySA_Id))
		{
			logger.info("::::::::Meter Security SA Id does not exists for mentioned Meter Security SA Type");
			addError(MessageRepository.requiredValues("Meter Security SA"));
		}
		
		if(notNull(establishmentSA_Id))
		{
			// Statuses are compared trimmed and case-insensitively. A status matching neither
			// parameter leaves adjustmentIdList unset, which the empty check below reports.
			if(toDoCase.getCaseStatus().fetchIdStatus().toString().trim().equalsIgnoreCase(getNonAugmentationCaseStatus().trim()))
			{
                /** get Adjustment id from establishmentSA_Id for Off cycle Bill Generation **/
				adjustmentIdList = getAdjListForOCBG(getAdjustmentTypesList(), establishmentSA_Id);
			}
			else if(toDoCase.getCaseStatus().fetchIdStatus().toString().trim().equalsIgnoreCase(getAugmentationCaseStatus().trim()))
			{
				// Only Y or N select adjustment types; any other non-null value selects none, and
				// a null value raises the feature configuration error.
				String costDataBookAppr = commomBusinessComp.getFeatureConfigOptVal(getCostDataBookFeatureConfigName(), "CHEK");
				String sccAdjType=getServiceConnChargeAdjType().getId().getIdValue().trim();
				String lineChrgAdjType=getLineChargeAdjType().getId().getIdValue().trim();
				String supVisionChrgAdjType=getSupVisionChrgAdjType().getId().getIdValue().trim();
				String diffSCCandWAMAdjType=getDiffBetweenSCCandWAMAdjType().getId().getIdValue().trim();
				String sccAdjTypeNew=getServiceConnChargeAdjTypeNew().getId().getIdValue().trim();
				
				/** Check for Cost Data Book Approved **/
				if(notNull(costDataBookAppr)){
					if(costDataBookAppr.equalsIgnoreCase("Y"))
					{
						String adjustmentTypes = null;
					    /** If the case has passed the supervision charges status, leave out the service connection and line charges;
					     *  otherwise choose the adjustment types by comparing the line charge and new service connection charge amounts **/
						if(getCheckCaseStatus(getCaseStatusSupervisionCharges().trim(), toDoCase))
						{
							adjustmentTypes = getValidAdjTypes(getAdjustmentTypesList().trim(), sccAdjType, lineChrgAdjType, sccAdjTypeNew);
						}else{
							adjustmentIdList=getAdjustmentId(establishmentSA_Id, lineChrgAdjType);
							if(adjustmentIdList.size() > 0)
							{
								// Only the last adjustment's amount is kept; with several frozen
								// adjustments of this type the earlier amounts are overwritten,
								// not summed.
								for(Adjustment_Id adjId : adjustmentIdList)
								{
									wamestAmt = adjId.getEntity().getCurrentAmount().getAmount();
									logger.info("Wamest Amount"+wamestAmt);
								}
							}
							adjustmentIdList2 = getAdjustmentId(establishmentSA_Id, sccAdjTypeNew);
							if(adjustmentIdList2.size() > 0)
							{
								for(Adjustment_Id adjId : adjustmentIdList2)
								{
									sscAmt = adjId.getEntity().getCurrentAmount().getAmount();
									logger.info("Wamest Amounr"+sscAmt);
								}
							}
							// Example: line charge 500 and new SCC 300 give 200, so the line
							// charge is kept and the old SCC is dropped. With 300 and 500 the
							// result is -200, so the line charge is dropped and the old SCC kept.
							// Equal amounts, or both zero, take the first branch.
							diff = wamestAmt.subtract(sscAmt);
							if(diff.compareTo(new BigDecimal("0"))>=0){
								adjustmentTypes = getValidAdjTypes(getAdjustmentTypesList().trim(), sccAdjType, supVisionChrgAdjType, diffSCCandWAMAdjType);
							}else{
								adjustmentTypes = getValidAdjTypes(getAdjustmentTypesList().trim(), lineChrgAdjType, supVisionChrgAdjType, diffSCCandWAMAdjType);	
							}
						}
						/** get Adjustment id from establishmentSA_Id for Off cycle Bill Generation **/
						adjustmentIdList = getAdjListForOCBG(adjustmentTypes, establishmentSA_Id);

					}else if(costDataBookAppr.equalsIgnoreCase("N")){
						
						/** If Cost Data Book Approved is N then leave out the line charges **/
						String adjustmentTypes = getSplitData(getAdjustmentTypesList().trim(), getLineChargeAdjType().getId().getIdValue().trim());
						
						/** get Adjustment id from establishmentSA_Id for Off cycle Bill Generation **/
						adjustmentIdList = getAdjListForOCBG(adjustmentTypes, establishmentSA_Id);
					}
					
				}else{
					logger.info(":::::::Check Feature Configuration Name or Option Type ");
					addError(MessageRepository.featureConfigCheck());
				}
			}
			
			/** Throw Error Message if no adjustments were found **/
			if(isNull(adjustmentIdList) || adjustmentIdList.isEmpty())
			{
				addError(MessageRepository.requiredValues("Adjustment Id"));
			}
		}else{
			logger.info("::::::::Establishment SA Id does not exists for mentioned Estb. SA Type");
			addError(MessageRepository.requiredValues("Establishment SA"));
		}
		
		/** Generating Off cycle Bill **/
		genOffCycleBill();
		
		/** On successfully Generation of Off cycle Bill, Set the Status to COMPLETE **/
		setOffCycleBillStatus("COMPLETE");
		// The characteristic is written only when the add response carried a generator id.
		if(notNull(offCycleGeneratorId))
		{
			commomBusinessComp.addUpdateCaseCharacteristic(toDoCase, getOffCycleBillIdChar(), offCycleGeneratorId);
		}
		logger.info("----invoke method@End : "+getSystemDateTime().getTime());
	}

	
	/**
	 * 1) Getting adjustment_Id based on adjustment type and SA ID passed for Off cycle Bill Generation
	 * 2) To fetch all the frozen adjustments @return 
	 */
	private List<Adjustment_Id> getAdjustmentId(ServiceAgreement_Id serviceAgreement_Id, String adjustmentTypes) {
		
		logger.info("----getAdjustmentId method@Start : "+getSystemDateTime().getTime());
		List<Adjustment_Id> adjIdList = null;
		StringBuilder fetchAdj = new	StringBuilder();
		fetchAdj.append(" from Adjustment adj where adj.serviceAgreement=:saId ");
		fetchAdj.append(" and adj.adjustmentStatus=:adjStatus ");
		// The value goes inside one quoted literal, so callers pass a single adjustment type code.
		fetchAdj.append(" and adj.adjustmentType in('"+adjustmentTypes+"')");
		Query<Adjustment_Id> getAdjId = createQuery(fetchAdj.toString());
		getAdjId.bindEntity("saId",(SimpleKeyedBusinessEntity) serviceAgreement_Id.getEntity());
		getAdjId.bindLookup("adjStatus", AdjustmentStatusLookup.constants.FROZEN);
		getAdjId.addResult("adjId", "adj.id");
		adjIdList = getAdjId.list();
		logger.info("----getAdjustmentId method@End : "+getSystemDateTime().getTime());
		return adjIdList;
	}
	

	
	/**
	 * 1) Getting adjustment Id based on parameter Adjustment Types defined at BP level for off Cycle Bill Generation
	 * 2) To fetch all the adjustments @return
	 */
	
	private List<Adjustment_Id> getAdjListForOCBG(String adjustmentTypes, ServiceAgreement_Id saId){
		logger.info("----getAdjListForOCBG method@Start : "+getSystemDateTime().getTime());
		List<Adjustment_Id> adjustmentIdList = new ArrayList<>();
		// Entries are split on commas and trimmed. An unknown type adds an error for that entry; a
		// valid type with no adjustment on the SA is skipped silently.
		String[] adjtype  =  adjustmentTypes.split(",");
		for(int i=0;i<adjtype.length;i++){
		AdjustmentType_Id adjType_Id = new AdjustmentType_Id(adjtype[i].trim());
			if(notNull(adjType_Id.getEntity())){
				Adjustment_Id adjustment_Id = commomBusinessComp.getAdjForOffCycleBillGen(adjType_Id.getEntity(), saId);
				if(notNull(adjustment_Id)){
					adjustmentIdList.add(adjustment_Id);
				}
			}else{
				logger.info("::::Invalid Adjustment Type:::"+adjtype[i]);
				addError(MessageRepository.invalidEntity("AdjustmentType : "+adjtype[i]));
			}
		}
		logger.info("----getAdjListForOCBG method@End : "+getSystemDateTime().getTime());
		return adjustmentIdList;
	}
	
	/**
	 * 1) Adding a C1-OffCycleBillGenerator business object for off cycle bill generation
	 * 2) To form request xml and response xml for bill generation
	 */
	
	private void genOffCycleBill(){
		logger.info("----genOffCycleBill method@Start : "+getSystemDateTime().getTime());
		Document					offCycleBillDocReq	= DocumentHelper.createDocument();
		Document					offCycleBillDocRes	= DocumentHelper.createDocument();
		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(toDoCase.getAccountId().getIdValue());
		// The generator is added as PENDING; setOffCycleBillStatus later moves it to COMPLETE.
		reqRoot.addElement("boStatus").addText("PENDING");	
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		Element adjInfo = reqRoot.addElement("adjustmentInfo");
		if(adjustmentIdList.size() > 0){
			for(Adjustment_Id adjId : adjustmentIdList){
				Element adjList = adjInfo.addElement("adjustmentList");
				adjList.addElement("adjustmentId").addText(adjId.getIdValue());
			}
		}
		Element saInfo = reqRoot.addElement("saInfo");
		Element saList = saInfo.addElement("saList");
		// Only the meter security SA is listed in saInfo.
		saList.addElement("saId").addText(meterSecuritySA_Id.getIdValue());
		Element generateInfo = reqRoot.addElement("generateInfo");
		// Cutoff, accounting and bill dates all use the current system date, and estimates are not
		// allowed.
		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());
		
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		// The id is read from the add response and is null when the element is absent.
		offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
       logger.info("----genOffCycleBill method@End : "+getSystemDateTime().getTime());
	}
	
	/**
	 * 1) Updating the C1-OffCycleBillGenerator business object
	 * 2) To set the status for bill generation
	 */
	
	private void setOffCycleBillStatus(String boStatus){
		
		if(isNull(offCycleGeneratorId))
		{
			addError(MessageRepository.requiredValues("Off Cycle Bill Generator Id"));
		}
		// Any exception is logged at info and raised again, so invoke stops before storing the
		// characteristic when this update fails.
		try{
			Document					offCycBillStatusReq	= DocumentHelper.createDocument();
			Document					offCycBillStatusRes	= DocumentHelper.createDocument();
			Element reqRoot = offCycBillStatusReq.addElement("C1-OffCycleBillGenerator");
			reqRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
			reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			reqRoot.addElement("accountId").addText(toDoCase.getAccountId().getIdValue());
			reqRoot.addElement("boStatus").addText(boStatus);	
			reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
			
			offCycBillStatusRes = BusinessObjectDispatcher.update(offCycBillStatusReq);
			
		}catch(Exception e){
		logger.info("----------"+e.getMessage());	
		throw e;
		}
			
	}


	/**
	 * @param strToSplit : Adjustment type list from BP
	 * @param excludeAdjType : Adjustment Type to be removed from BP adjustment list
	 * @return : Filtered adjustment types
	 */
	private String getSplitData(String strToSplit, String excludeAdjType) {
		// Example: ("A,B,C", "B") returns "A,C". Entries are compared untrimmed and
		// case-insensitively, and the trailing comma is removed.
		String data = "";
		String finalStr = "";
		if (strToSplit != null) {
			String arrayObj[] = strToSplit.split(",");
			for (int i = 0; i < arrayObj.length; i++) {
				data = arrayObj[i];
				if (!data.equalsIgnoreCase(excludeAdjType)) {
					finalStr = finalStr + data + ",";
				}
			}
			finalStr = finalStr.substring(0, finalStr.length()-1);
			return finalStr;
		} else
			return finalStr;
	}
	
	/**
	 * @param strToSplit : Adjustment type list from BP
	 * @param excludeAdjType1 : Adjustment Type to be removed from BP adjustment list
	 * @param excludeAdjType2 : Adjustment Type to be removed from BP adjustment list
	 * @param excludeAdjType3 : Adjustment Type to be removed from BP adjustment list
	 * @return : Filtered adjustment types
	 */
	private String getValidAdjTypes(String strToSplit, String excludeAdjType1, String excludeAdjType2, String excludeAdjType3) {
		// Example: ("A,B,C,D", "B", "D", "X") returns "A,C". An exclude value absent from the list
		// has no effect.
		String data = "";
		String finalStr = "";
		if (strToSplit != null) {
			String arrayObj[] = strToSplit.split(",");
			for (int i = 0; i < arrayObj.length; i++) {
				data = arrayObj[i];
				if (!data.equalsIgnoreCase(excludeAdjType1) && !data.equalsIgnoreCase(excludeAdjType2) && !data.equalsIgnoreCase(excludeAdjType3)) {
					finalStr = finalStr + data + ",";
				}
			}
			finalStr = finalStr.substring(0, finalStr.length()-1);
			return finalStr;
		} else
			return finalStr;
	}
	
	/**
	 * @param caseStatus : Case status to look for in the case log
	 * @param toDoCase : Case whose log entries are checked
	 * @return : true if any log entry has the given case status
	 */
	private Boolean getCheckCaseStatus(String caseStatus, ToDoCase toDoCase) {
		// Returns on the first match. Only the log status is trimmed here, so callers pass an
		// already trimmed status.
		for(CaseLog caselog : toDoCase.getLogs()) {
			if(caselog.getCaseStatus().fetchIdStatus().toString().trim().equalsIgnoreCase(caseStatus))
				return true;
		}
		return false;
	}
}
