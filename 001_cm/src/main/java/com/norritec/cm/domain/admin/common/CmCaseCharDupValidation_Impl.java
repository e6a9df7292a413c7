/*
 * Rejects a case with more than one characteristic of the same type. invoke walks the
 * characteristics of the case given to setCase and adds an error for each repeat.
 */
package com.norritec.cm.domain.admin.common;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.MessageRepository;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This algorithm performs duplicate characteristic validation . 
 *
 */
public class CmCaseCharDupValidation_Impl extends CmCaseCharDupValidation_Gen implements EnterStatusValidationAlgorithmSpot {
	
	/**
	 * Stays null until setCase runs, and invoke reads it without a check, so setCase must be
	 * called first.
	 */
	ToDoCase toDoCase = null;

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	/**
	 * The status is not stored; the check depends only on the case's characteristics.
	 */
	@Override
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {
		
	}

	@Override
	public void invoke() {
		ToDoCaseCharacteristics caseCharacterstics = toDoCase.getCharacteristics();
		Iterator<CaseCharacteristic> caseCharIterator = caseCharacterstics.iterator();
		Set<CharacteristicType> charactersticSet = new HashSet<CharacteristicType>();
		CaseCharacteristic caseCharacterstic =null;
		
		while(caseCharIterator.hasNext()) {
			caseCharacterstic = caseCharIterator.next();
			// Set.add returns false for a type already seen, so types A, B, A, A produce two
			// errors, on the third and fourth entries.
			if (!charactersticSet.add(caseCharacterstic.fetchIdCharacteristicType())) {
				addError(MessageRepository.multipleValueExistsForSameCharactersticType(
						caseCharacterstic.getId().getCharacteristicType().fetchLanguageEntity().getDescription()));
			}
		}
	}
}
