/*
 * Posts selected characteristics of a case onto the case's premise when the case enters a status.
 * setCase must run before invoke, because invoke binds the stored case into a query that joins
 * every characteristic of that case with its characteristic type. Each row whose type code matches
 * one of the six RESEAL soft parameters is passed to the business component that writes the
 * premise characteristic, together with the case's premise id and today's date. The three
 * next-status getters return null and the original status is discarded, so this algorithm only
 * writes data.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmPostCharToEntity_Impl extends CmPostCharToEntity_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Case handed in by setCase; it stays null until then, and invoke binds it as the query
	 * parameter.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Created anew on every invoke, before retrieveAndSetCaseData uses it.
	 */
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;	
	private final static Logger logger = LoggerFactory.getLogger(CmPostCharToEntity_Impl.class);


	public CmPostCharToEntity_Impl() {
		super();
	}

	/**
	 * Returning null here, as the two getters below also do, leaves the next status, the
	 * transition condition and the auto-transition choice unset.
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
	public void setCase(ToDoCase todoCase) {
		toDoCase = todoCase;		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {	
	}

	@Override
	public void invoke() {	
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		retrieveAndSetCaseData();

	}

	private void retrieveAndSetCaseData(){
		
		logger.info ( "----retrieveAndSetCaseData method@Start : "+ getSystemDateTime().getTime());
		
		// Selecting from two entities with no select clause makes each result row an Object[] in
		// from-clause order: index 0 holds the CaseCharacteristic and index 1 holds its
		// CharacteristicType.
		StringBuilder fetchCaseChar = new StringBuilder();
		fetchCaseChar.append(" from CaseCharacteristic caseChar, CharacteristicType charType ");
		fetchCaseChar
		.append("  where caseChar.id.characteristicType.id = charType.id ");
		fetchCaseChar.append(" and caseChar.id.toDoCase =:toDoCase ");

		Query<Object[]> getCaseChar = createQuery(fetchCaseChar.toString());
		getCaseChar.bindEntity("toDoCase", toDoCase);

		// When the case has no characteristics nothing is posted, but both log lines are still
		// written.
		if (getCaseChar.listSize() > 0) {
			List<Object[]> charTypeCharValueRows = getCaseChar.list();
			// Taken once, so every characteristic posted in this run shares the same effective
			// date.
			Date effectiveDate = getSystemDateTime().getDate();
			String charType;		

			for (Object[] row : charTypeCharValueRows) {
				CaseCharacteristic caseCharacteristic = (CaseCharacteristic) row[0];
				CharacteristicType characteristicType = (CharacteristicType) row[1];
				charType = characteristicType.getId().getIdValue().toString().trim();
				
				 // All six branches make the same call, and a type that matches none of them is
				 // skipped. Both sides are trimmed and compared ignoring case, so a stored " abc "
				 // matches a parameter of "ABC".
				 if (charType.trim().equalsIgnoreCase(getRESEAL1().getId().getIdValue().trim())) {	                
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic,
		                        characteristicType, toDoCase.getPremiseId(), effectiveDate);
			    } else if (charType.trim().equalsIgnoreCase(getRESEAL2().getId().getIdValue().trim())) {		                 
			    	postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic,
							characteristicType, toDoCase.getPremiseId(), effectiveDate);		                
			    }
			    else if (charType.trim().equalsIgnoreCase(getRESEAL3().getId().getIdValue().trim())) {		                 
			    	postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic,
							characteristicType, toDoCase.getPremiseId(), effectiveDate);		                
			    }
			    else if (charType.trim().equalsIgnoreCase(getRESEAL4().getId().getIdValue().trim())) {		                 
			    	postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic,
							characteristicType, toDoCase.getPremiseId(), effectiveDate);		                
			    }
			    else if (charType.trim().equalsIgnoreCase(getRESEAL5().getId().getIdValue().trim())) {		                 
			    	postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic,
							characteristicType, toDoCase.getPremiseId(), effectiveDate);		                
			    }
			    else if (charType.trim().equalsIgnoreCase(getRESEAL6().getId().getIdValue().trim())) {		                 
			    	postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic,
							characteristicType, toDoCase.getPremiseId(), effectiveDate);		                
			    }
			}
			
		}
		
		logger.info ( "----retrieveAndSetCaseData method@End : "+ getSystemDateTime().getTime());
		
	}
	


}
