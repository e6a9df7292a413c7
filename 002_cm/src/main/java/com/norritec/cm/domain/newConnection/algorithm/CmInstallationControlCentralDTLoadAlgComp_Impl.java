/*
 * Builds at most one control-central alert for an account, showing the DT load recorded on a
 * matching open case. invoke finds the case with getRequiredCaseId and reads the ad hoc value of
 * the characteristic whose type matches soft parameter 3. If the user may inquire on the case
 * type's application service, it turns that value into a message-based alert that navigates to the
 * case. Without an account set, invoke returns and builds nothing. The alerts list is replaced
 * only when an alert is produced.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.security.applicationService.ApplicationServiceHelper;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.common.installation.ControlCentralAlert;
import com.norritec.ccb.domain.common.installation.InstallationControlCentralAlertAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmInstallationControlCentralDTLoadAlgComp_Impl extends CmInstallationControlCentralDTLoadAlgComp_Gen  implements InstallationControlCentralAlertAlgorithmSpot{

	/**
	 * Instance Variables defined for holding the value of parameters of account,person,premise,list of alert,maxisize.
	 */
	Account acct;
	Person person;
	Premise premise;
	List<ControlCentralAlert> alerts ;
	int size; 
	ToDoCase_Id caseId = null;
	CaseType caseType;
	String load;
	
	CmCommonBusinessComp_Impl businessComp_Impl;
	private static final Logger logger = LoggerFactory.getLogger(CmInstallationControlCentralDTLoadAlgComp_Impl.class);
	
	
	public List<ControlCentralAlert> getAlerts(){
		
		return alerts;
	}

	
	public void setAccount(Account newAccount) {
		acct = newAccount;
		
	}

	
	public void setMaxSize(int newMaxSize) {
		size = newMaxSize;
		
	}

	
	public void setPerson(Person newPerson) {
		person = newPerson;
		
	}

	
	public void setPremise(Premise newPremise) {
		premise = newPremise;
		
	}

	
	public void invoke() {
		
		// Without an account there is nothing to bind in the case query, so the run stops here.
		if (isNull(acct))
			return;
		
		caseId = getRequiredCaseId(acct);
		if (isNull(caseId))
			return;
		
		caseType = caseId.getEntity().getCaseStatus().fetchIdCaseType();
		// Takes the first characteristic whose type code equals soft parameter 3, compared trimmed
		// and ignoring case, and uses its ad hoc value as the load. If none matches on a fresh
		// instance, load stays null and the null check below ends the run.
		for (CaseCharacteristic characteristic : caseId.getEntity().getCharacteristics()) {
			if (characteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(getDTLoadChar().trim())) {
				load   = characteristic.getAdhocCharacteristicValue().trim();
				break;
			}
		}
		logger.info("DTLoad -->"+load);
		if (isNull(load)) return;
		// A null application service id counts as access granted; otherwise the active user needs
		// inquire access to that service.
		if (this.userHasAccesstoCaseType(caseType.getApplicationServiceId())) {
			    alerts = new ArrayList<>();
				
				ServerMessage msg = MessageRepository.getDTLoadPercentage(load);
				ControlCentralAlert alert = ControlCentralAlert.Factory.newInstance();
				// Resolves the message's category, number and parameters into its final text, so
				// the load value appears inside the alert wording.
				String msgText = ServerMessageFactory.Factory.newInstance().createMessage(msg.getMessageId().getMessageCategoryId(),
						msg.getMessageId().getMessageNumber().intValue(), msg.getMessageParameters()).getMessageText();
				alert.setAlertText(msgText);
				alert.setNavigationOption(getNavigationOption());
				alert.setToolTip(new Field_Id("GOTO_CASE").getEntity());
				// The CASE_ID key carries the case id so that the navigation option opens that
				// case.
				alert.addAlertKey("CASE_ID", this.caseId.getIdValue());
				alerts.add(alert);
				
			
		}		
	}

	/**
	 * Localized code will return case Entity Id.
	 * 
	 * @param acct- Account
	 *                       		
	 * @return TodoCase_Id
	 */
	private ToDoCase_Id getRequiredCaseId(Account acct) {
		ToDoCase_Id caseId = null;

		businessComp_Impl = new CmCommonBusinessComp_Impl();
		
		// The configured case type ids and status codes are passed through getSplitData and pasted
		// into the IN lists of the query text.
		String loadChangeType = businessComp_Impl.getSplitData(getLoadChangeCaseType().getId().getIdValue().trim());
		String ncCaseType = businessComp_Impl.getSplitData(getNCCaseType().getId().getIdValue().trim());
		String caseStatusCd = businessComp_Impl.getSplitData(getCaseStatusCds().toString().trim());

		StringBuilder strQuery = new StringBuilder();
		// Joins each case with its case log rows, so one case can return several rows, one per log
		// entry; the ordering on log date and time decides which row comes first.
		strQuery.append(" from ToDoCase cs , CaseLog clog where cs.caseStatus.id.caseType.id in("
				+ loadChangeType + "," + ncCaseType + ") ");

		strQuery.append(" and cs.caseCondition=:condFlg ");
		strQuery.append(" and cs.caseStatus.id.status in (" + caseStatusCd + ") ");
		strQuery.append(" and cs.accountId=:acctId");
		strQuery.append(" and clog.id.toDoCase=cs.id ");
		

		Query<QueryResultRow> caseQuery = createQuery(strQuery.toString());
		caseQuery.bindLookup("condFlg", CaseConditionLookup.constants.OPEN);
		caseQuery.bindId("acctId", (StringId) acct.getId());
		caseQuery.addResult("case_id", "cs.id");
		caseQuery.addResult("logDateTime", "clog.logDateTime");
		// Rows are ordered by log date and time with direction -1, and only the case id from the
		// first row is taken; an empty result leaves caseId null.
		caseQuery.orderBy("logDateTime", -1);

		if (notNull(caseQuery.firstRow())) {
			caseId = (ToDoCase_Id) caseQuery.firstRow().get("case_id");
		}
		return caseId;

	}
	
	private boolean userHasAccesstoCaseType(ApplicationService_Id applicationServiceId) {
		if (applicationServiceId == null) return true;

		return ApplicationServiceHelper.Factory.newInstance().doesUserHaveAccess(applicationServiceId,
				getActiveContextUser().getId(), AccessModeLookup.constants.INQUIRE);
	}
}
