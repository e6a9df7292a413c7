/*
 * Reads six soft parameters configured for the part-payment case algorithm by position. It turns
 * the to-do type and four characteristic types into entities, each checked for existence, and
 * reads the user groups as a raw string that must be present. validateParameterTypes calls every
 * getter once, so each parameter is checked in one place.
 */
package com.norritec.cm.domain.collection.algorithm;

public abstract class CmCreateToDoEntryForPartPaymentCase_Gen extends com.norritec.base.support.algorithm.AbstractAlgorithmComponent implements CmCreateToDoEntryForPartPaymentCase {
	/**
	 * Soft parameters.
	 */
	private final static int PARAMETER_ID_TODOTYPE = 0;
	/**
	 * Each getter passes its index to getSoftParameter, so these positions tie a getter to one
	 * configured slot.
	 */
	private final static int PARAMETER_ID_USERGROUPS = 1;
	private final static int PARAMETER_ID_SDOOFFICE = 2;
	private final static int PARAMETER_ID_TODOENTRYCHAR = 3;
	private final static int PARAMETER_ID_TODOENTRYPARTPAYCHAR = 4;
	private final static int PARAMETER_ID_TODOENTRYCASECHAR = 5;

	/**
	 * Returns the value of the 'ToDoType' parameter.
	 */
	public final com.norritec.ccb.domain.todo.toDoType.entity.ToDoType getToDoType() {
		// Wraps the raw string in a base to-do type id, looks up its entity and casts it to the
		// ccb to-do type.
		String resultString = getSoftParameter(PARAMETER_ID_TODOTYPE);
		com.norritec.base.domain.todo.toDoType.ToDoType_Id result = new com.norritec.base.domain.todo.toDoType.ToDoType_Id(resultString);
		com.norritec.ccb.domain.todo.toDoType.entity.ToDoType resultEntity = (com.norritec.ccb.domain.todo.toDoType.entity.ToDoType) result.getEntity();
		// Checks that the looked-up entity exists, reporting the parameter by name and position if
		// it does not.
		this.validateSoftEntityExists("ToDoType", PARAMETER_ID_TODOTYPE, result, resultEntity);
		return resultEntity;
	}

	/**
	 * Returns the value of the 'UserGroups' parameter.
	 */
	public final java.lang.String getUserGroups() {
		// Returned as plain text with no entity lookup.
		String result = getSoftParameter(PARAMETER_ID_USERGROUPS);

		// A missing value is reported as a required parameter; an empty string passes this check.
		if (result == null) {
			this.reportRequiredParameter("UserGroups", PARAMETER_ID_USERGROUPS);
		}

		return result;

	}

	/**
	 * Returns the value of the 'SDOOffice' parameter.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getSDOOffice() {
		// This and the three characteristic getters below share one pattern: read the string,
		// build a characteristic type id, fetch the entity and check that it exists.
		String resultString = getSoftParameter(PARAMETER_ID_SDOOFFICE);
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id result = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(resultString);
		com.norritec.base.domain.common.characteristicType.CharacteristicType resultEntity = result.getEntity();
		this.validateSoftEntityExists("SDOOffice", PARAMETER_ID_SDOOFFICE, result, resultEntity);
		return resultEntity;
	}

	/**
	 * Returns the value of the 'ToDoEntryChar' parameter.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getToDoEntryChar() {
		String resultString = getSoftParameter(PARAMETER_ID_TODOENTRYCHAR);
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id result = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(resultString);
		com.norritec.base.domain.common.characteristicType.CharacteristicType resultEntity = result.getEntity();
		this.validateSoftEntityExists("ToDoEntryChar", PARAMETER_ID_TODOENTRYCHAR, result, resultEntity);
		return resultEntity;
	}

	/**
	 * Returns the value of the 'ToDoEntryPartPayChar' parameter.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getToDoEntryPartPayChar() {
		String resultString = getSoftParameter(PARAMETER_ID_TODOENTRYPARTPAYCHAR);
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id result = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(resultString);
		com.norritec.base.domain.common.characteristicType.CharacteristicType resultEntity = result.getEntity();
		this.validateSoftEntityExists("ToDoEntryPartPayChar", PARAMETER_ID_TODOENTRYPARTPAYCHAR, result, resultEntity);
		return resultEntity;
	}

	/**
	 * Returns the value of the 'ToDoEntryCaseChar' parameter.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getToDoEntryCaseChar() {
		String resultString = getSoftParameter(PARAMETER_ID_TODOENTRYCASECHAR);
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id result = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(resultString);
		com.norritec.base.domain.common.characteristicType.CharacteristicType resultEntity = result.getEntity();
		this.validateSoftEntityExists("ToDoEntryCaseChar", PARAMETER_ID_TODOENTRYCASECHAR, result, resultEntity);
		return resultEntity;
	}

	/**
	 * Validate the soft parameters.
	 */
	protected final void validateParameterTypes() {
		// Return values are discarded; each call is made only for the lookups and checks it
		// triggers.
		this.getToDoType();
		this.getUserGroups();
		this.getSDOOffice();
		this.getToDoEntryChar();
		this.getToDoEntryPartPayChar();
		this.getToDoEntryCaseChar();
	}

}
