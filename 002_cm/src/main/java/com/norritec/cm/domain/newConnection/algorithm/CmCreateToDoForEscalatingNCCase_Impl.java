package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/** 
 * Creates To Do entries for the users of the configured user group and SDO office
 * when a 'New Connection' case has been in progress, counted from the log date of
 * the configured case status, for longer than the number of days set for its voltage.
 */

public class CmCreateToDoForEscalatingNCCase_Impl extends CmCreateToDoForEscalatingNCCase_Gen implements AutoTransitionAlgorithmSpot {

	CmCommonBusinessComp_Impl commomBusinessComp;
	ToDoCase toDoCase = null;
	CaseStatus caseStatus;
	Bool autoTransitFlg;
	
	private static final Logger logger = LoggerFactory
			.getLogger(CmCreateToDoForEscalatingNCCase_Impl.class);


	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return autoTransitFlg;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	/**
	 * Two thresholds apply in order. For example, with a minimum of 5 and 30 days set for voltage
	 * 11, a case 20 days old passes the first check but gets no To Do.
	 */
	public void invoke() {
		
		// If no log entry has this status, the date is null and nothing is done.
		Date caseStatusDate = getCaseStatusDate(getCaseStatusCdForStartDate().trim(), toDoCase);
		
		if (notNull(caseStatusDate)) {
			
			// Whole days from the status log date to the current system date.
			long noOfDays_Initiate_NC = getSystemDateTime().getDate().difference(caseStatusDate).getTotalDays();
			
			if(noOfDays_Initiate_NC > getMinDaysForEscalation().longValue()) {
				
				commomBusinessComp = new CmCommonBusinessComp_Impl();
				
				//Need to fetch Voltage case char value
				String voltageCharValue = commomBusinessComp.getCaseCharVal(getVoltageCaseChar(), toDoCase);
				
				// A missing voltage is reported, and no To Do is created in this branch.
				if (isEmptyOrNull(voltageCharValue)) {
					addError(MessageRepository.missingCaseChar("Voltage"));
				}
				else {
					// Using charValDescMap to get No.of Days for Escalation
					HashMap<String, String> charValDescMap = commomBusinessComp.getCharValDesc(getCharForNoOfDays());
					
					// Voltage is parsed as a decimal, so "11" and "11.0" match the same key. If no
					// key matches, 0 is returned and the second check passes for any positive day
					// count.
					long noOfDays_Escalation = getNoOfDaysForEscalation(charValDescMap, new BigDecimal(voltageCharValue.trim()));
					
					if(noOfDays_Initiate_NC > noOfDays_Escalation) {
						// defining user group
						UserGroup_Id userGroup_Id = new UserGroup_Id(getUserGroup().trim());
						
						if(isNull(userGroup_Id.getEntity())) {
							logger.info("::::::::::Invalid User Group :"+getUserGroup().trim());
							addError(MessageRepository.invalidUserGroup(getUserGroup().trim()));
						}
						
						// fetch SDO Office for NC Case
						String sdoCharValue = commomBusinessComp.getCaseCharVal(getSDOOffice(), toDoCase);
						
						if (isEmptyOrNull(sdoCharValue)) {
							addError(MessageRepository.missingCaseChar("SDO"));
						}
						
						List<User> userList = null;
						// Users are selected by user group and by the SDO office value on the
						// case. Each one gets its own To Do entry.
						userList = commomBusinessComp.getUsers(userGroup_Id, getSDOOffice(), sdoCharValue);
						// A null list is reported. An empty list creates no entries.
						if (notNull(userList)) {
							
							for (User user : userList) {
								commomBusinessComp.createToDoEntry(toDoCase, getToDoType(), getCharForToDoEntry(), user.getId());
							}
						}
						else {
							logger.info("::::::::::User is not defined for user group : "+getUserGroup().trim());
							addError(MessageRepository.requiredValues("user for user group "+getUserGroup().trim()));
						}
						
					}
				}
			}
		}
	}	
	
	// Log date of the first case log entry with the given case status
    private Date getCaseStatusDate(String caseStatus, ToDoCase toDoCase) {
   	   	
    	Date logDate = null;
		
		Iterator<CaseLog> it = toDoCase.getLogs().iterator();
		while (it.hasNext()) {
			CaseLog caselog = it.next();
			// The status code is trimmed and compared ignoring case. The first match in log
			// iteration order wins.
			if (caselog.getCaseStatus().fetchIdStatus().toString().trim().equalsIgnoreCase(caseStatus)) {
				logDate = caselog.getLogDateTime().getDate();
				break;
			}
			
		}
		
		return logDate;
    }
    
    // Use charValDescMap to get No.of Days for Escalation
    private long getNoOfDaysForEscalation(HashMap<String, String> charValDescMap, BigDecimal voltage) {
    	String charValKey = "";
    	Iterator<String> itr = charValDescMap.keySet().iterator();
    	while(itr.hasNext()) {
    		charValKey = itr.next().trim();
    		// Keys are compared numerically, so differences in scale do not matter. A key that is
    		// not a number throws NumberFormatException.
    		if(voltage.compareTo(new BigDecimal(charValKey)) == 0) {
    			return Long.parseLong(charValDescMap.get(charValKey).toString().trim());
    		}    		
    	}
		return 0;   	
    }
    
    

}
