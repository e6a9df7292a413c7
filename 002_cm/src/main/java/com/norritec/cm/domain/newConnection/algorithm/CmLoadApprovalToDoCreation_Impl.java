/*
 * Runs on case status entry. invoke takes the larger of the case's applied and old load to
 * getTotalLoad. It then keeps the user group identification values whose descriptions hold a load
 * range covering that total, and uses each kept value as a user group id. For each group it looks
 * for active users at the premise's SDO office. When exactly one group yields a single active
 * user, a To Do entry of the configured type is created for that user; otherwise an error is
 * added. setCase must run before invoke, which reads the stored case.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * @ImplementationOf CmLoadApprovalToDoCreation
 */
public class CmLoadApprovalToDoCreation_Impl extends CmLoadApprovalToDoCreation_Gen implements EnterStatusAlgorithmSpot {
	
	ToDoCase toDoCase = null;
	BigDecimal apLoad = BigDecimal.ZERO;
	BigDecimal totalLoad = BigDecimal.ZERO;
	String loadUnit = "";
	CmCommonBusinessComp_Impl commomBusinessComp;
	ArrayList<String> userGroup = new ArrayList<String>();
	BigDecimal oldLoad = BigDecimal.ZERO;
	private static final Logger logger = LoggerFactory.getLogger(CmLoadApprovalToDoCreation_Impl.class);

	
	/**
	 * Returns null, like getNextTransCondition and getShouldAutoTransition; invoke sets none of
	 * them.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	
	public String getNextTransCondition() {
		return null;
	}

	
	public Bool getShouldAutoTransition() {
		return null;
	}

	
	/**
	 * Stores the case that invoke and retrieveCaseData read, so this must be called first.
	 */
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;

	}

	
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	
	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		retrieveCaseData(toDoCase);
		logger.info("::::::::::apLoad value >>>>>>>> :" + apLoad);
                // compareTo below 1 means apLoad is less than or equal to oldLoad, so the larger
                // value goes to getTotalLoad: apLoad 5 with oldLoad 8 sends 8, and apLoad 10 with
                // oldLoad 8 sends 10.
                if(apLoad.compareTo(oldLoad) < 1){
                    totalLoad = commomBusinessComp.getTotalLoad(loadUnit,oldLoad);
                }
                else
                    totalLoad = commomBusinessComp.getTotalLoad(loadUnit,apLoad);
                // getUserGroup treats this map's keys as user group ids and its values as
                // load-range descriptions.
                HashMap<String,String> charValDescMap = commomBusinessComp.getCharValDesc(getUserGroupIdentification());
                userGroup = getUserGroup(charValDescMap, totalLoad);
                
            int countActiveUsers = 0;
            User finalUserForToDoCreation = null;
		// A group with exactly one active user stores that user and raises countActiveUsers. A
		// later such group overwrites the stored user but also pushes the count past one. A group
		// that returns several users adds an error and is not counted.
		for(String usrGroup : userGroup){
                    
                UserGroup_Id userGroup_Id = new UserGroup_Id(usrGroup);
                if(isNull(userGroup_Id.getEntity())){
                        logger.info("::::::::::Invalid User Group :" + usrGroup);
                        addError(MessageRepository.invalidUserGroup(usrGroup));
                }
                
			String sdoCharValue = commomBusinessComp.getPremiseCharVal(getSDOOffice(),toDoCase.getPremiseId());
			if(isBlankOrNull(sdoCharValue)){
				logger.info("::::::::::Missing SDO at Preimse Char");
				addError(MessageRepository.missingPremiseChar("SDO"));
			}
			
			List<User> userList = null;
			userList =commomBusinessComp.getActiveUsers(userGroup_Id,getSDOOffice(),sdoCharValue);
			if(notNull(userList)){
				if(userList.size() > 1){
					addError(MessageRepository.customMessage("More Than One ", "Active Users", "", "", ""));
				}else{
                                    
					for(User user : userList){
                                            finalUserForToDoCreation = user;
                                            countActiveUsers++;
					}
				}
			}else{
				logger.info("::::::::::User is not defined for user group : " + usrGroup);
			}
		}
                    // The outcome is decided over all groups. A count above one gives the "More
                    // Than One Active Users" error. A single user gets a To Do entry carrying the
                    // To Do entry characteristic. No user gives "No Active User Found".
                    if(countActiveUsers > 1){
                        addError(MessageRepository.customMessage("More Than One ", "Active Users", "", "", ""));
                    }else if(notNull(finalUserForToDoCreation)){
                        commomBusinessComp.createToDoEntry(toDoCase,getLoadAppToDoType(),getToDoEntryChar(),finalUserForToDoCreation.getId());
                    }else{
                         addError(MessageRepository.customMessage("No Active User Found","", "", "", ""));
                    }
	}
		
	/**
	 * Compares each case characteristic's type id, trimmed and ignoring case, with the configured
	 * types. Applied load and old load are parsed from the ad hoc value, and the load unit comes
	 * from the characteristic value. A non-numeric ad hoc value makes the BigDecimal constructor
	 * throw.
	 */
	private void retrieveCaseData(ToDoCase toDoCase) {
		Set<CaseCharacteristic> caseCharSet = toDoCase.getCharacteristics().asSet();
		Iterator<CaseCharacteristic> caseCharItr = caseCharSet.iterator();
		while(caseCharItr.hasNext()){
			CaseCharacteristic caseCharacteristic = caseCharItr.next();
			String charType = caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
			if(charType.trim().equalsIgnoreCase(getAppliedLoad().getId().getIdValue().trim())){
				apLoad= new BigDecimal(caseCharacteristic.getAdhocCharacteristicValue().trim());
			}
			else if(charType.trim().equalsIgnoreCase(getLoadUnit().getId().getIdValue().trim())){
				loadUnit= caseCharacteristic.getCharacteristicValue().trim();
			}
                        if(charType.trim().equalsIgnoreCase("OLDLD")){
				oldLoad= new BigDecimal(caseCharacteristic.getAdhocCharacteristicValue().trim());
			}
		}
		
	}

	/**
	 * Keeps every key whose description covers totalLoad, splitting the description on '-':
	 * "10-20" gives ["10","20"] and "15" gives ["15"]. If nothing matches, the list holds one
	 * empty string, so invoke still loops once with an empty group id.
	 */
	private ArrayList<String> getUserGroup(HashMap<String,String> charValDescMap, BigDecimal totalLoad) {
		
		Iterator<String> itr = charValDescMap.keySet().iterator();
		String charValKey = "";
                ArrayList<String> userGroupList = new ArrayList<String>();
		while(itr.hasNext()){
			charValKey = itr.next().trim();
			String desc = charValDescMap.get(charValKey).toString().trim();
			// description holds a load range "min-max" or a single load value
			String[] loadRangeSplit = desc.split("-");
			if(compareLoadWithDescRange(loadRangeSplit,totalLoad).isTrue()){
                                userGroupList.add(charValKey);
			}else
				continue;
		}
		if(userGroupList.size() < 1){
			charValKey = "";
                        userGroupList.add(charValKey);
                        return  userGroupList;
		}
		return  userGroupList;
	}
	
	/**
	 * Two parts match when min <= totalLoad <= max, both ends included, comparing as double: 12.5
	 * or 20 against "10-20" is TRUE, and 20.5 is FALSE. One part must equal totalLoad exactly. A
	 * non-numeric part is reported as an invalid description, and any other part count returns
	 * FALSE.
	 */
	private Bool compareLoadWithDescRange(String[] loadRange,BigDecimal totalLoad) {
		
		if(loadRange.length == 2){
			if(!CommonUtils.isIntegerOrDecimal(loadRange[0]) || !CommonUtils.isIntegerOrDecimal(loadRange[1])){
				logger.info("::::::::::::::Invalid description for user group identification characteristic value.");
				addError(MessageRepository.invalidDescription());
			}else{
				if(totalLoad.doubleValue() >= Double.parseDouble(loadRange[0]) && totalLoad.doubleValue() <= Double.parseDouble(loadRange[1]))
					return Bool.TRUE;
			}
			
		}else if(loadRange.length == 1){
			if(!CommonUtils.isIntegerOrDecimal(loadRange[0])){
				logger.info("::::::::::::::Invalid description for user group identification characteristic value.");
				addError(MessageRepository.invalidDescription());
			}else{
				if(Double.parseDouble(loadRange[0]) == totalLoad.doubleValue())
					return Bool.TRUE;
			}
			
		}
		return Bool.FALSE;
	}
}
