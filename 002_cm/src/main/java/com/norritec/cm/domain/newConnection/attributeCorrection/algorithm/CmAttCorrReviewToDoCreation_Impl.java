/*
 * This enter status algorithm assigns a review to do for the case to a single user. invoke gets
 * the premise's SDO characteristic value through CmCommonBusinessComp_Impl and queries the
 * configured user groups for a matching user. It takes the first user found and asks the same
 * helper to create the to do entry with the configured to do type and characteristic. setCase must
 * run before invoke, and the next-status, transition and auto-transition getters all return null.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/*
 *********************************************************************************
 * Description : Case enter status algorithm. Creates a review To Do entry for the
 * 				 active user of the configured user groups whose SDO matches the
 * 				 premise SDO.
 *********************************************************************************
 */

public class CmAttCorrReviewToDoCreation_Impl extends CmAttCorrReviewToDoCreation_Gen
implements EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase; invoke reads its premise and passes the whole case to createToDoEntry.
	 */
	ToDoCase toDoCase = null;
	private static final Logger logger = LoggerFactory.getLogger(CmAttCorrReviewToDoCreation_Impl.class);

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
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public void invoke() {
		
		PreparedStatement queryUserCA = null;
		
		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		
		// The premise's SDO value, which each user's SDO characteristic must equal in the query
		// below.
		String sdoCharValue = commomBusinessComp.getPremiseCharVal(new CharacteristicType_Id("SDO").getEntity(), toDoCase.getPremiseId());		
		String assignedUserID = null;
		
		// Example: "G1,,G2" splits into "G1", "" and "G2". The blank entry is skipped, giving
		// ":userGroup0,:userGroup1" with G1 and G2 at the same indexes in userGroupIds. Entries
		// are not trimmed, so "G1, G2" binds " G2" with its leading space.
		String[] userGroupList = getUserGroupCode().trim().split(",");
		int count = 0 ;
		StringBuilder userListStr = new StringBuilder();
		List<String> userGroupIds = new ArrayList<String>();
		
		// IN list of bind placeholders, one per configured user group
		for(String userId : userGroupList ){
			if(!isBlankOrNull(userId)){
				if(count!=0){
					userListStr.append(",");
				}
				userListStr.append(":userGroup");
				userListStr.append(count);
				userGroupIds.add(userId);
			// count advances only for kept entries, which keeps each placeholder number equal to
			// its index in userGroupIds for the binding loop.
			count++;	
			}
		}
		
		// With a blank parameter no query runs, and neither a to do nor an error is produced.
		if(!isBlankOrNull(getUserGroupCode())){
			// Joins group membership to the user's SDO characteristic. A membership counts only if
			// its expiration date is later than the database's current time, and a user only if
			// their SDO value equals the premise's.
			queryUserCA = createPreparedStatement(new StringBuilder(" select  schar.user_id , scgrp.usr_grp_id , schar.char_val_fk1 from sc_usr_grp_usr scgrp , sc_user_char schar " )
						.append("where scgrp.usr_grp_id IN (" ).append(userListStr.toString()).append(")")				
						.append("and scgrp.user_id = schar.user_id ")					
						.append("and schar.char_type_cd='SDO'      ")					
						.append("and scgrp.EXPIRATION_DT>sysdate   ")
						.append("and schar.char_val_fk1=:sdoId ").toString());
						queryUserCA.bindString("sdoId", sdoCharValue, "char_val_fk1");
			// Index i matches the number appended to each placeholder when the IN list was built.
			for (int i = 0; i < userGroupIds.size(); i++) {
				queryUserCA.bindString("userGroup" + i, userGroupIds.get(i), "usr_grp_id");
			}
			
			// Rows are per membership, so one user who belongs to two listed groups also counts as
			// more than one and raises this error.
			if(queryUserCA.list().size()>1){
			addError(MessageRepository.customMessage("More Than One ", "Active Users", "", "", ""));
			}
				
			// The first row's USER_ID, trimmed, becomes the assignee; with no row, assignedUserID
			// stays null.
			SQLResultRow nameAndAddressResult = queryUserCA.firstRow();
			
			if(nameAndAddressResult != null ){				
				assignedUserID=nameAndAddressResult.getString("USER_ID").trim();
			}
			
	   // A found user receives the to do; otherwise the required-values error for User:CA is
	   // added.
	   if(!isBlankOrNull(assignedUserID)){			   
				commomBusinessComp.createToDoEntry(toDoCase,getToDoTypeReview(), getTodoReviewChar(), new User_Id(assignedUserID));
			}else{
				addError(MessageRepository.requiredValues(" User:CA "));
			}
	  }
	}
}
