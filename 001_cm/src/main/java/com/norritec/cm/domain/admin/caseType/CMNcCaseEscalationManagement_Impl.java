/*
 * Auto-transition algorithm whose work is raising escalation To Do entries;
 * getShouldAutoTransition always answers FALSE. invoke derives a reference date from the case
 * status. If the number of days since that date falls in the last five days up to the final value,
 * invoke collects the users of data access role MYROLE. These users must share the account's
 * access group. Each such user who lacks a To Do for this case gets one from the CM_TODOCREATE
 * business service. The new entry's id is stored on the case as a CI_TODO characteristic. setCase
 * must run before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole_Id;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CMNcCaseEscalationManagement_Impl extends CMNcCaseEscalationManagement_Gen implements AutoTransitionAlgorithmSpot {
	
	/**
	 * Set by setCase and read throughout invoke.
	 */
	ToDoCase todocase;
	CaseStatus cst;
	@Override
	public CaseStatus getNextCaseStatus() {
		return cst;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		// The case is never moved by this algorithm; its only effect is creating To Do entries and
		// case characteristics.
		return Bool.FALSE;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		todocase = toDoCase;
	}

	@Override
	public void invoke() {
		String casestatus = "" ;
		casestatus = todocase.getCaseStatus().getId().getStatus().trim();
		// Status time is compared with the current date
		DateTime reference_date = null;
		int delta = 0 ;
		int finalval = 0;
		delta = getDeltaVal().intValue();
		finalval = getFinalValue().intValue();
		// The window's upper bound is the larger of the two parameters; for example, delta 12 and
		// final 10 give finalval 12.
		if(delta >= finalval){
			finalval = delta;
		}
		long diff = 0;
		if(casestatus.equals("CONN-ENER")){
			// Builds the EST-PAY-PEN status id within the current case's own case type.
			CaseStatus_Id csid = new CaseStatus_Id(todocase.getCaseStatus().getId().getCaseType(),"EST-PAY-PEN");	
			// Matches status-change log entries of this case that recorded the EST-PAY-PEN status.
			String queryString = "from CaseLog as cl where exists (from ToDoCase as todocase where cl.id.toDoCase=todocase and todocase.id=:caseid and cl.logType='STAT' and cl.caseStatus=:casesta )";
			Query query = createQuery(queryString);
			query.bindId("caseid", todocase.getId());
			query.addResult("caselog", "cl.logDateTime");
			query.bindEntity("casesta", csid.getEntity());
			query.orderBy("caselog");
			QueryIterator queryIterator = query.iterate() ;
			// Rows come ordered by log time and each pass overwrites reference_date, so it ends as
			// the latest such log time.
			while (queryIterator.hasNext())
			{
				reference_date= (DateTime) queryIterator.next();
			}
			queryIterator.close();
		}else if(casestatus.equals("TFR-PROCESS")){
			// In TFR-PROCESS status, days are counted from the time the case was created.
			reference_date = todocase.getLogCreateDateTime();
		}
		// Any other status, or no matching log entry, ends the algorithm with no change.
		if (reference_date == null) {
			return;
		}
		// Counts whole days from the reference date to the system date time.
		diff = getSystemDateTime().difference(reference_date).getDays();	
		// Goes on only when finalval-5 ≤ diff ≤ finalval; with finalval 30, days 25 through 30
		// pass, while day 24 or day 31 returns.
		if((finalval - 5) <= diff && diff <= finalval ) {}else{return ;}
		todocase.getPersonId();
		Account_Id accid = todocase.getAccountId();
		String accAccessGroup = accid.getEntity().getAccessGroup().toString().trim();
		DataAccessRole_Id dataAccessRole_Id = null;
		// Because diff is a whole number inside the window, exactly one branch matches, so
		// dataAccessRole_Id is set; every branch names the same role.
		if(diff == finalval-5){
			dataAccessRole_Id = new DataAccessRole_Id("MYROLE");
		}else if(diff == finalval-4){
			dataAccessRole_Id = new DataAccessRole_Id("MYROLE");
		}else if(diff == finalval-3){
			dataAccessRole_Id = new DataAccessRole_Id("MYROLE");
		}else if(diff == finalval-2){
			dataAccessRole_Id = new DataAccessRole_Id("MYROLE");
		}else if(diff == finalval-1){
			dataAccessRole_Id = new DataAccessRole_Id("MYROLE");
		}else if(diff == finalval){
			dataAccessRole_Id = new DataAccessRole_Id("MYROLE");
		}
		DataAccessRole dataAccessRole = dataAccessRole_Id.getEntity();	
		Set set = dataAccessRole.getDataAccessUser().asSet();
		Iterator iterator = set.iterator() ;
		while(iterator.hasNext()){
			DataAccessUser dataAccessUser = (DataAccessUser)iterator.next();
			User_Id userid = dataAccessUser.getId().getUserId() ;	
			// A user qualifies when the string form of their access group equals the account's
			// access group string.
			String accessGroupName = ((AccessGroup)((User)userid.getEntity()).getAccessGroupId().getEntity()).toString().trim();
			if(accessGroupName.equals(accAccessGroup)){
				// Looks for a To Do assigned to this user whose drill key value is the trimmed
				// case id; the case id is written into the query text, while the user is bound.
				String queryString = "from ToDoEntry tde,ToDoDrillKeyValue tdd where tde.id=tdd.id.toDo and tdd.keyValue='" + todocase.getId().getIdValue().trim() + "' " + "and tde.assignedToUserId=:userId";
				Query query = createQuery(queryString);
				query.bindId("userId", userid);				
				query.addResult("toDoEntryId", "tde.id");
				QueryIterator queryIterator = query.iterate();
				// A To Do is created only when none exists, so runs on several days in the window
				// do not add a second one for the same user.
				if(!queryIterator.hasNext()){				
				// Service call to create to do
				Document request = DocumentHelper.createDocument();
					Element root = request.addElement("CM_TODOCREATE");
					// The request asks for To Do type CSENTD and sets keyValue to the case id
					// twice, joined by a comma.
					root.addElement("todoType").addText("CSENTD");
					root.addElement("userId").addText(userid.getIdValue());
					root.addElement("keyValue").addText(todocase.getId().getIdValue().trim()+","+todocase.getId().getIdValue().trim());
					Document result = BusinessServiceDispatcher.execute(request);
					root = result.getRootElement();
					Element rowElement = null;
					rowElement = root.element("todoEntryId");
					String toDoEntryId = rowElement.getText().toString();
					CharacteristicType_Id  characteristicType_Id = new CharacteristicType_Id("CI_TODO");
					// The new To Do id is stored on the case as a CI_TODO characteristic at the
					// first sequence from zero that the case does not hold yet.
					BigInteger seq = BigInteger.ZERO;
					// For example, when sequences 0 and 1 already exist, the loop stops at 2.
					while (notNull(new CaseCharacteristic_Id(characteristicType_Id, todocase.getId(), seq).getEntity())) {
						seq = seq.add(BigInteger.ONE);
					}
					CaseCharacteristic_Id caseCharId = new  CaseCharacteristic_Id(characteristicType_Id, todocase.getId(),seq);
					CaseCharacteristic_DTO caseCharacteristic_DTO = new CaseCharacteristic_DTO();
					caseCharacteristic_DTO.setId(caseCharId);
					caseCharacteristic_DTO.setCharacteristicValueForeignKey1(toDoEntryId.trim());
					// Inserts the characteristic with the new To Do id as its first foreign key
					// value.
					caseCharacteristic_DTO.newEntity();
				}
				// The iterator is closed whether or not a To Do was created.
				queryIterator.close();
			}
		}
	}

}
