/*
 * Stand-in for the host framework: base of a change handler of an entity (the type argument).
 * The host calls it on each add, change and delete of that entity (ChangeHandlers): the
 * validation rules it gives are checked, then handleAdd / handleChange / handleAddOrChange /
 * handleDelete run; prepareToAdd / prepareToChange run before the row is written. Each hook does nothing unless the handler overrides it.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.ComponentSupport;

@SuppressWarnings("rawtypes")
public abstract class AbstractChangeHandler<E extends BusinessEntity> extends ComponentSupport {

	public ValidationRule[] getValidationRules() {
		return new ValidationRule[0];
	}

	public void prepareToAdd(DataTransferObject<E> newDto) {
	}

	public void prepareToChange(E unchangedEntity, DataTransferObject<E> newDto) {
	}

	public void handleAdd(E newEntity) {
	}

	public void handleChange(E changedEntity, DataTransferObject<E> originalValues) {
	}

	public void handleAddOrChange(E newOrChangedEntity, DataTransferObject<E> originalValues) {
	}

	public void handleDelete(DataTransferObject<E> deletedValues) {
	}
}
