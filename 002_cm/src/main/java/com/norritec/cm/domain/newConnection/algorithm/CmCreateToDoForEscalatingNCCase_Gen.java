/*
 * Reads this algorithm's eight positional soft parameters and turns them into typed values for the
 * _Impl subclass: two strings, one integer, four characteristic types and one To Do type. A plain
 * value is read by its index and, when null, passed to reportRequiredParameter with its name and
 * index. An entity value is built into an id, loaded with getEntity, and passed with that id to
 * validateSoftEntityExists. validateParameterTypes calls every getter in index order 0 to 7, so
 * one call checks the whole parameter set.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

import java.math.BigInteger;

public abstract class CmCreateToDoForEscalatingNCCase_Gen extends AbstractAlgorithmComponent implements
		CmCreateToDoForEscalatingNCCase {

	/**
	 * Index 0 holds the case status code whose first case log entry marks the start date; the Impl
	 * trims it before comparing.
	 */
	public final java.lang.String getCaseStatusCdForStartDate() {
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("CaseStatusCdForStartDate", 0);
		}
		return result;
	}
	
	/**
	 * Index 1 is read as an integer, and the Impl escalates only when the elapsed day count
	 * exceeds it, so a value of 10 needs 11 days.
	 */
	public final java.math.BigInteger getMinDaysForEscalation() {
		BigInteger result = getIntegerSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("MinDaysForEscalation", 1);
		}
		return result;
	}
	
	/**
	 * Indices 2, 3, 4 and 6 all follow these steps and differ only in their index and reported
	 * name.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getVoltageCaseChar() {
		String idValue = getSoftParameter(2);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType VoltageCaseChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("VoltageCaseChar", 2, id, VoltageCaseChar);
		return VoltageCaseChar;
	}

	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getSDOOffice() {
		String idValue = getSoftParameter(3);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType SDOOffice = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("SDOOffice", 3, id, SDOOffice);
		return SDOOffice;
	}

	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getCharForNoOfDays() {
		String idValue = getSoftParameter(4);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CharForNoOfDays = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("CharForNoOfDays", 4, id, CharForNoOfDays);
		return CharForNoOfDays;
	}

	public final java.lang.String getUserGroup() {
		String result = getSoftParameter(5);
		if (result == null) {
			reportRequiredParameter("UserGroup", 5);
		}
		return result;
	}
	
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getCharForToDoEntry() {
		String idValue = getSoftParameter(6);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CharForToDoEntry = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("CharForToDoEntry", 6, id, CharForToDoEntry);
		return CharForToDoEntry;
	}
	
	public final com.norritec.ccb.domain.todo.toDoType.entity.ToDoType getToDoType() {
		String idValue = getSoftParameter(7);
		ToDoType_Id id = new ToDoType_Id(idValue);
		ToDoType toDoType = (ToDoType)id.getEntity();
		validateSoftEntityExists("ToDoType", 7, id, toDoType);
		return toDoType;
	}
	
	protected final void validateParameterTypes() {
		getCaseStatusCdForStartDate();
		getMinDaysForEscalation();
		getVoltageCaseChar();
		getSDOOffice();
		getCharForNoOfDays();
		getUserGroup();
		getCharForToDoEntry();
		getToDoType();

	}
}
