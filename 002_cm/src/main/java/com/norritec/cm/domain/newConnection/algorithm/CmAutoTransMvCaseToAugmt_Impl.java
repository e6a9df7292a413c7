/*
 * Chooses the next status of a to-do case from its characteristics. setCase stores the case, and
 * invoke scans the case characteristics into string fields. When an acknowledgment is present,
 * invoke asks CmCommonBusinessComp_Impl.moveToNextCaseStatus for a status named by a parameter.
 * For a 'Y' acknowledgment it first grades the DT load against thresholds that depend on consumer
 * category and applied load. The result stays in caseStatus and autoTransitFlg, which
 * getNextCaseStatus and getShouldAutoTransition return after invoke. All working values are
 * instance fields, so they carry over if the same instance is invoked again.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Algorithm to route the case based on the LFC acknowledgment, consumer category,
 * applied load and DT load percentage, and auto transition the case status accordingly.
 *
 */

public class CmAutoTransMvCaseToAugmt_Impl
	extends CmAutoTransMvCaseToAugmt_Gen
	implements AutoTransitionAlgorithmSpot
{
	
	ToDoCase toDoCase = null;
  
	/**
	 * Starts FALSE and is set TRUE only in branches that move the case, so a case that matches no
	 * branch is not auto-transitioned.
	 */
	Bool autoTransitFlg = Bool.FALSE;
	/**
	 * Stays null until a moveToNextCaseStatus result is stored. The negative change-in-load branch
	 * does not store its result.
	 */
	CaseStatus caseStatus = null;
	CmCommonBusinessComp_Impl commomBusinessComp;
	
	String phase; 
	String augmntType;
	String appliedLoad;
	String govtConn;
	String dtLoad;
	String acknwg;
	String feasibleFlg;
	String currentStatus;
	String consumerCategory;
	String changeinload;
	
	BigDecimal dtLoadDec = BigDecimal.ZERO;
	BigDecimal appLoadDec = BigDecimal.ZERO;
	
	private static final Logger logger = LoggerFactory.getLogger(CmAutoTransMvCaseToAugmt_Impl.class);

	public CaseStatus getNextCaseStatus(){
		return caseStatus;
	}
  
	public String getNextTransCondition(){
		return null;
	}
  
	public Bool getShouldAutoTransition(){
		return autoTransitFlg;
	}
  
	public void setCase(ToDoCase toDoCase){
		this.toDoCase = toDoCase;
	}

	public void invoke() 
	{
		// Each characteristic goes through a fixed chain of else-if branches, so it fills at most
		// one field. If two parameters name the same type, the earlier branch wins. If the case
		// carries a type more than once, the last one seen wins.
		for(CaseCharacteristic caseCharacteristic : toDoCase.getCharacteristics())
		{
			// Only this comparison is case-sensitive. Acknowledgment, phase, government
			// connection, augmentation, feasibility and consumer category come from the predefined
			// value. DT load, applied load and change in load come from the ad hoc value.
			if(caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equals(getLFCAknwlgmntChar().getId().getIdValue().trim())){
				acknwg = caseCharacteristic.getCharacteristicValue().trim();
			}else if(caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(getDTLoadPrctngChar().getId().getIdValue().trim()))	{
				dtLoad = caseCharacteristic.getAdhocCharacteristicValue().trim();
			}else if(caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(getAppliedLoadChar().getId().getIdValue().trim()))	{
				appliedLoad = caseCharacteristic.getAdhocCharacteristicValue().trim();
			}else if(caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(getPhaseChar().getId().getIdValue().trim()))	{
				phase = caseCharacteristic.getCharacteristicValue().trim();
			}else if(caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(getGovtConnChar().getId().getIdValue().trim()))	{
				govtConn = caseCharacteristic.getCharacteristicValue().trim();
			}else if((!isNull(getAugmtChar())) && caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(getAugmtChar().getId().getIdValue().trim()))	{
				augmntType = caseCharacteristic.getCharacteristicValue().trim();
			}else if(caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(getFeasibleFlgChar().getId().getIdValue().trim()))	{
				feasibleFlg = caseCharacteristic.getCharacteristicValue().trim();
			}else if(caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(getConsumerCategory().getId().getIdValue().trim()))	{
				consumerCategory = caseCharacteristic.getCharacteristicValue().trim();
			}else if ((!isNull(getChangeInLoad())) && caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(getChangeInLoad().getId().getIdValue().trim()))	{
				changeinload = caseCharacteristic.getAdhocCharacteristicValue().trim();
			}
		}
		
		logger.info("LFC  Acknowledgment value is   : "+ acknwg);
		
		// The case's own current status code. It is used only as the target in the negative
		// change-in-load branch.
		currentStatus = toDoCase.getCaseStatus().getId().getStatus().trim();
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		
		// A blank or missing acknowledgment skips all routing, which leaves caseStatus null and
		// the flag FALSE on a new instance.
		if (!isBlankOrNull(acknwg)) 
		{
			// 'N' in any case routes to the status in parameter 11, and the flag turns TRUE only
			// if a status comes back.
			if (acknwg.trim().equalsIgnoreCase("N"))
			{
				caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getRsndNAStatus().trim());
				if(notNull(caseStatus))
				{
					autoTransitFlg = Bool.TRUE;
				}
			}
			else if((!isNull(changeinload)) && changeinload.startsWith("-"))
			{
				// Reached when the acknowledgment is not 'N' and the change in load starts with a
				// minus sign, such as '-5'. The call's result is discarded and the flag is set
				// TRUE either way.
				commomBusinessComp.moveToNextCaseStatus(toDoCase, currentStatus);
				autoTransitFlg = Bool.TRUE;
			}	
			else if (acknwg.trim().equalsIgnoreCase("Y") && !isBlankOrNull(dtLoad))
			{
				// Only a 'Y' acknowledgment with a DT load value gets here. Each missing value
				// among augmentation, applied load, government connection and consumer category
				// adds its own error.
				if(isBlankOrNull(augmntType)){
					addError(MessageRepository.missingCaseChar("Augmentation"));
				}
				if(isBlankOrNull(appliedLoad)){
					addError(MessageRepository.missingCaseChar("AppliedLoad"));
				}
				if(isBlankOrNull(govtConn)){
					addError(MessageRepository.missingCaseChar("GovtConnection"));
				}
				if(isBlankOrNull(consumerCategory)){
					addError(MessageRepository.missingCaseChar("ConsumerCategory"));
				}
				
				// Both values must be decimal strings. DT load is graded in bands: up to 70, above
				// 70 to 80, above 80 to 100, and above 100.
				dtLoadDec = new BigDecimal(dtLoad);
				appLoadDec = new BigDecimal(appliedLoad);
				
				// Consumer category 'DS' splits at an applied load of 20, and any other category
				// splits at 10; the boundary value falls into the lower branch. The match on 'DS'
				// is case-sensitive, and the four category branches exclude one another.
				if(consumerCategory.equals("DS") && ((appLoadDec.compareTo(new BigDecimal("20")) <= 0)))
				{
					// The band checks are separate ifs, but the bands do not overlap, so at most
					// one runs. For example, a DT load of 75 hits only the 70 to 80 band: it adds
					// the dtLoadIncUpto warning and still moves to the status in parameter 1.
					if(dtLoadDec.compareTo(new BigDecimal("70")) <= 0)
					{
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getNonAugStatus().trim());
						if(notNull(caseStatus))
						{
							autoTransitFlg = Bool.TRUE;
						}
					}
					
					if(((dtLoadDec.compareTo(new BigDecimal("70"))) > 0 ) && (dtLoadDec.compareTo(new BigDecimal("80"))<=0 ))
					{
						addWarning(MessageRepository.dtLoadIncUpto(dtLoad));
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getNonAugStatus().trim());
						if(notNull(caseStatus))
						{
							autoTransitFlg = Bool.TRUE;
						}
					}
					if(((dtLoadDec.compareTo(new BigDecimal("80"))) > 0 ) && (dtLoadDec.compareTo(new BigDecimal("100"))<=0))
					{
						addWarning(MessageRepository.dtLoadRchToMax(dtLoad));
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getNonAugStatus().trim());
						if(notNull(caseStatus))
						{
							autoTransitFlg = Bool.TRUE;
						}
						
					}
					// Above 100, a low applied load only warns and leaves the status unchanged.
					if((dtLoadDec.compareTo(new BigDecimal("100"))) > 0 )
					{
						addWarning(MessageRepository.dtLoadRchByndCapcity(dtLoad));	
					}	
				}
				
				else if(consumerCategory.equals("DS") && (appLoadDec.compareTo(new BigDecimal("20")) > 0))
				{
					if(dtLoadDec.compareTo(new BigDecimal("70")) <= 0)
					{
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getNonAugStatus().trim());
						if(notNull(caseStatus))
						{
							autoTransitFlg = Bool.TRUE;
						}
					}
					
					if(((dtLoadDec.compareTo(new BigDecimal("70"))) > 0 ) && (dtLoadDec.compareTo(new BigDecimal("80"))<=0 ))
					{
						addWarning(MessageRepository.dtLoadIncUpto(dtLoad));
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getNonAugStatus().trim());
						if(notNull(caseStatus))
						{
							autoTransitFlg = Bool.TRUE;
						}
					}
					if(((dtLoadDec.compareTo(new BigDecimal("80"))) > 0 ) && (dtLoadDec.compareTo(new BigDecimal("100"))<=0))
					{
						addWarning(MessageRepository.dtLoadRchToMax(dtLoad));
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getNonAugStatus().trim());
						if(notNull(caseStatus))
						{
							autoTransitFlg = Bool.TRUE;
						}
						
					}
					if((dtLoadDec.compareTo(new BigDecimal("100"))) > 0 )
					{
						// Above 100 with a larger load, only an 'N' feasibility flag (in any case)
						// acts. A CENTRAL or STATE connection only warns, while NA routes to the
						// status in parameter 10 with no warning.
						if("N".equalsIgnoreCase(feasibleFlg) && ((appLoadDec.compareTo(new BigDecimal("20")) > 0) && ((govtConn.equals("CENTRAL")) || (govtConn.equals("STATE")))))
						{
							addWarning(MessageRepository.dtLoadRchByndCapcity(dtLoad));
						}
						else if("N".equalsIgnoreCase(feasibleFlg) && ((appLoadDec.compareTo(new BigDecimal("20")) > 0) && (govtConn.equals("NA"))))
						{
							caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getNewAugmtCase().trim());
							if(notNull(caseStatus))
							{
								autoTransitFlg = Bool.TRUE;
							}
						}	
					}
				}
				
				// Example: a category other than 'DS' with applied load 8 and DT load 85 lands
				// here, in the 80 to 100 band. It adds the dtLoadRchToMax warning and moves to the
				// status in parameter 1.
				if(!consumerCategory.equals("DS") && ((appLoadDec.compareTo(new BigDecimal("10")) <= 0)))
				{
					if(dtLoadDec.compareTo(new BigDecimal("70")) <= 0)
					{
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getNonAugStatus().trim());
						if(notNull(caseStatus))
						{
							autoTransitFlg = Bool.TRUE;
						}
					}
					
					if(((dtLoadDec.compareTo(new BigDecimal("70"))) > 0 ) && (dtLoadDec.compareTo(new BigDecimal("80"))<=0 ))
					{
						addWarning(MessageRepository.dtLoadIncUpto(dtLoad));
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getNonAugStatus().trim());
						if(notNull(caseStatus))
						{
							autoTransitFlg = Bool.TRUE;
						}
					}
					if(((dtLoadDec.compareTo(new BigDecimal("80"))) > 0 ) && (dtLoadDec.compareTo(new BigDecimal("100"))<=0))
					{
						addWarning(MessageRepository.dtLoadRchToMax(dtLoad));
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getNonAugStatus().trim());
						if(notNull(caseStatus))
						{
							autoTransitFlg = Bool.TRUE;
						}
					}	
					if((dtLoadDec.compareTo(new BigDecimal("100"))) > 0 )
					{
						addWarning(MessageRepository.dtLoadRchByndCapcity(dtLoad));
					}	
				}
				else if(!consumerCategory.equals("DS") && ((appLoadDec.compareTo(new BigDecimal("10")) > 0)))
				{
					if(dtLoadDec.compareTo(new BigDecimal("70")) <= 0)
					{
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getNonAugStatus().trim());
						if(notNull(caseStatus))
						{
							autoTransitFlg = Bool.TRUE;
						}
					}
					
					if(((dtLoadDec.compareTo(new BigDecimal("70"))) > 0 ) && (dtLoadDec.compareTo(new BigDecimal("80"))<=0 ))
					{
						addWarning(MessageRepository.dtLoadIncUpto(dtLoad));
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getNonAugStatus().trim());
						if(notNull(caseStatus))
						{
							autoTransitFlg = Bool.TRUE;
						}
					}
					if(((dtLoadDec.compareTo(new BigDecimal("80"))) > 0 ) && (dtLoadDec.compareTo(new BigDecimal("100"))<=0))
					{
						addWarning(MessageRepository.dtLoadRchToMax(dtLoad));
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getNonAugStatus().trim());
						if(notNull(caseStatus))
						{
							autoTransitFlg = Bool.TRUE;
						}
						
					}
					if((dtLoadDec.compareTo(new BigDecimal("100"))) > 0 )
					{
						// Here an 'N' flag warns for CENTRAL or STATE, and for NA it warns and
						// also routes to the status in parameter 10. Any other flag or connection
						// leaves the status unchanged.
						if("N".equalsIgnoreCase(feasibleFlg) && ((govtConn.equals("CENTRAL")) || (govtConn.equals("STATE"))) )
						{
							addWarning(MessageRepository.dtLoadRchByndCapcity(dtLoad));
						}
						else if("N".equalsIgnoreCase(feasibleFlg) && (govtConn.equals("NA")) )
						{
							addWarning(MessageRepository.dtLoadRchByndCapcity(dtLoad));
							caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,getNewAugmtCase().trim());
							if(notNull(caseStatus))
							{
								autoTransitFlg = Bool.TRUE;
							}
						}
					}
				}
			}
		}
	}
}
