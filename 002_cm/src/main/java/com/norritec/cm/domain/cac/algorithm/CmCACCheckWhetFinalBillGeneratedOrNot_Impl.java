/*
 * An auto-transition algorithm for a case with an account. It returns the master service agreement
 * to stopped if it is reactivated, and asks the shared component for a final bill id. If a bill is
 * found, it can record the bill as a case characteristic and flip the closing bill-segment switch
 * on that bill, depending on configuration. It then sets the configured next status and marks the
 * case to transition. The caller runs setCase and invoke, then reads getShouldAutoTransition and
 * getNextCaseStatus.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.math.BigInteger;

public class CmCACCheckWhetFinalBillGeneratedOrNot_Impl extends CmCACCheckWhetFinalBillGeneratedOrNot_Gen implements AutoTransitionAlgorithmSpot {
	ToDoCase toDoCase;
	Account_Id account_Id;
	CaseStatus caseStatus;
	/**
	 * Starts FALSE, so the case stays put unless invoke finds a final bill. Once set to TRUE it
	 * stays TRUE for this instance, and later invoke calls skip the status lookup.
	 */
	Bool returnStatus = Bool.FALSE;
	CaseType_Id caseTypeId;
	String nextStatus;	
	String finalBillId = null;
	String closing_BSEG_SW;
	String alterClosing_BSEG_SW;	
	PreparedStatement preparedStatement = null;
	String sqlQuery = null;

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

		return returnStatus;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void invoke() {
		account_Id = toDoCase.getAccountId();		
		caseTypeId = toDoCase.getCaseStatus().fetchIdCaseType().getId();
		if (notNull(account_Id)) {					
			CmCACRetrieveServicePoint_Impl checkBillSegmentSwitch = new CmCACRetrieveServicePoint_Impl();
			CmCommonBusinessComp_Impl cmCmmn = new CmCommonBusinessComp_Impl();
			// The master agreement is located through the characteristic type with id "MASTERSA".
			ServiceAgreement_Id masterSAId = cmCmmn.getMasterSA(account_Id, new CharacteristicType_Id("MASTERSA").getEntity());
			
			// A reactivated master agreement is set to stopped through a DTO round-trip; this
			// happens before the final bill check, whether or not a bill is found.
			if(masterSAId.getEntity().getStatus().isReactivated())
			{	
				ServiceAgreement_DTO SADto = masterSAId.getEntity().getDTO();
				SADto.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
				masterSAId.getEntity().setDTO(SADto);
			}									
			finalBillId = checkBillSegmentSwitch.billSegmentSwitchNew(account_Id);			

			if (notNull(finalBillId)) {
				
				if(getAddFinalBillAsCaseChar().equalsIgnoreCase("Y")){
					CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(getCharTypeFinalBillId().getId().getIdValue().toString());		
					// The bill is stored as the case characteristic with sequence 1, as a
					// foreign-key value.
					CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), BigInteger.ONE);
					CaseCharacteristic_DTO caseCharacteristic_DTO = new CaseCharacteristic_DTO();
					caseCharacteristic_DTO.setId(caseCharId);
					caseCharacteristic_DTO.setCharacteristicValueForeignKey1(finalBillId);
					// newEntity creates the characteristic, and saveChanges flushes it before the
					// SQL update below runs.
					caseCharacteristic_DTO.newEntity();
					this.saveChanges();
				}
				if(getChangeClosingBillSegmentFlag().equalsIgnoreCase("Y"))
				{
					// The WHERE clause matches only rows holding the opposite switch. For example,
					// a configured "Y" makes the opposite value "N", so only segments still set to
					// "N" are changed to "Y".
					closing_BSEG_SW = getChangeCloseBSFlagTo_T_F_();
					if(closing_BSEG_SW.equalsIgnoreCase("N"))
						alterClosing_BSEG_SW = "Y";
					if(closing_BSEG_SW.equalsIgnoreCase("Y"))
						alterClosing_BSEG_SW = "N";
					sqlQuery = new StringBuilder().append(
							"UPDATE CI_BSEG SET CLOSING_BSEG_SW= :closingSw ").append(
							"WHERE BILL_ID = :billId AND CLOSING_BSEG_SW= :alterClosingSw ").toString();
					// Any failure of the update is printed and swallowed, so the status transition
					// below still happens.
					try {
					preparedStatement = createPreparedStatement(sqlQuery);
					preparedStatement.bindString("closingSw", closing_BSEG_SW, "CLOSING_BSEG_SW");
					preparedStatement.bindString("billId", finalBillId, "BILL_ID");
					preparedStatement.bindString("alterClosingSw", alterClosing_BSEG_SW, "CLOSING_BSEG_SW");
					preparedStatement.executeUpdate();
					} catch (Exception e) {
						e.printStackTrace();
					} 
				}	
				if (returnStatus.isFalse()) {
					
					nextStatus = getNextStatus().trim();
					// The next status is looked up under the case's own type, using the trimmed
					// configured status code.
					CaseStatus_Id caseStatusId = new CaseStatus_Id(
							new CaseType_Id(caseTypeId.getIdValue()),
							nextStatus);
					caseStatus = caseStatusId.getEntity();
					returnStatus = Bool.TRUE;											
				}
			} 
		} 
	}
}
