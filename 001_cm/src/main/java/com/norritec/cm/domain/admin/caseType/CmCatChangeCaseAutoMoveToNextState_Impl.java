/*
 * Moves a case to one of three configured statuses, depending on the value of its category change
 * characteristic. invoke reads that value through a direct SQL query over the case characteristic
 * tables. It then maps three literal values to next status parameters at positions 2 to 4, within
 * the case's current case type, and sets the auto-transition flag on a match. setCase must run
 * before invoke. getServiceAgreement scans the account's service agreements and stores matches in
 * depositSA and regisSA.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.CommonUtils;

import java.util.Iterator;
import java.util.List;

public class CmCatChangeCaseAutoMoveToNextState_Impl
		extends
			CmCatChangeCaseAutoMoveToNextState_Gen
		implements
			AutoTransitionAlgorithmSpot {

	/**
	 * These are filled only by getServiceAgreement, and a later matching agreement replaces an
	 * earlier one.
	 */
	private ServiceAgreement depositSA;
	private ServiceAgreement regisSA;
	private ToDoCase todoCase;
	/**
	 * Created again on every getCaseCharData call.
	 */
	private PreparedStatement preparedStatement;
	private CaseStatus caseStatus;
	private String caseTypeId;
	private Bool isAutoTransition;
	
	
	public CmCatChangeCaseAutoMoveToNextState_Impl() {
	}

	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return isAutoTransition;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		todoCase = toDoCase;
	}

	@Override
	public void invoke() {
		// Parameter 0 must be configured, because the id of the returned characteristic type is
		// read directly.
		String categoryChangeValue =	getCaseCharData(getCategoryChangeCharType().getId().getIdValue().trim());
		caseTypeId = todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
		// Example: a value of POSCHANGE, in any letter case, selects getNextStatus2, which is
		// position 3. A value other than the three literals sets nothing.
		if(categoryChangeValue.equalsIgnoreCase("STTYPECODE") ){
			CaseStatus_Id caseStatusId = new CaseStatus_Id(
					new CaseType_Id(caseTypeId),
					getNextStatus1());
			caseStatus = caseStatusId.getEntity();
			isAutoTransition = Bool.TRUE;
		}else if(categoryChangeValue.equalsIgnoreCase("POSCHANGE")){
			CaseStatus_Id caseStatusId = new CaseStatus_Id(
					new CaseType_Id(caseTypeId),
					getNextStatus2());
			caseStatus = caseStatusId.getEntity();
			isAutoTransition = Bool.TRUE;
		}else if(categoryChangeValue.equalsIgnoreCase("UNMTRTOMTR")){
			CaseStatus_Id caseStatusId = new CaseStatus_Id(
					new CaseType_Id(caseTypeId),
					getNextStatus3());
			caseStatus = caseStatusId.getEntity();
			isAutoTransition = Bool.TRUE;
		}
	}
	
	private String getCaseCharData(String charType){
		String cValue =null;
		// Joins the case characteristics to their characteristic type so that the type flag tells
		// which value column to read. The case id and type code are bound as parameters.
		preparedStatement =createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL ,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where (case.CHAR_TYPE_CD=:charTypeCd AND CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and case.CASE_ID =:caseId ");
		preparedStatement.bindId("caseId", (StringId)todoCase.getId());
		preparedStatement.bindString("charTypeCd", charType, "CHAR_TYPE_CD");
		List<SQLResultRow> rows = preparedStatement.list();
		// When several rows match, the last row whose flag is ADV or DFV sets cValue; rows with
		// other flags leave it untouched.
		if(rows.size()>0){
			for (SQLResultRow row : rows) {
				String charFlg = row.getString("CHAR_TYPE_FLG").toString().trim();
				// Ad hoc and predefined characteristics keep their value in different columns
				if(charFlg.equalsIgnoreCase("ADV"))
					cValue =row.getString("ADHOC_CHAR_VAL");
				if(charFlg.equalsIgnoreCase("DFV"))
					cValue =row.getString("CHAR_VAL");
			}
		}	
		
		
			// With no matching rows, cValue is still null when it is handed to
			// CommonUtils.CheckNull.
			return CommonUtils.CheckNull(cValue).trim();
	}
	
	private void getServiceAgreement() {
		// Loads every service agreement of the case's account and tests each against two rules,
		// both requiring service type M.
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account", (SimpleKeyedBusinessEntity)todoCase.getAccountId().getEntity());
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") 
						&& serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()) {
				depositSA = serviceAgreement;
			}
			// Under the second rule, the agreement's type is reloaded by division and type code.
			// The agreement is kept only if that type carries a PROCFEE characteristic with value
			// NO.
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {
				ServiceAgreementTypeCharacteristics saTypeChars =  (new ServiceAgreementType_Id(
						serviceAgreement.getServiceAgreementType()
								.fetchIdDivision().getId(), serviceAgreement
								.getServiceAgreementType().fetchIdSaType()
								.toString()).getEntity()).getCharacteristics();
				for (Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars
						.iterator(); saTypeItr.hasNext();) {
					ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr
							.next();
					if (saTypeChar.fetchIdCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("PROCFEE")) {
						if (serviceAgreement.getServiceAgreementType()
								.getSpecialRole().isBlankLookupValue()) {
							if (saTypeChar.getCharacteristicValue().trim()
									.equalsIgnoreCase("NO")) {
								regisSA = serviceAgreement;
							}
						}
					}

				}
			}
		}

	}

}
