/*
 * Stand-in for the host framework: base of a custom validation (the check of a CustomRule).
 * Each hook does nothing unless the validation overrides it; addError stops the save.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.support.ComponentSupport;

@SuppressWarnings("rawtypes")
public abstract class AbstractCustomValidation<E extends BusinessEntity> extends ComponentSupport {

	public void validateAdd(E newEntity) {
	}

	public void validateChangeOnly(E changedEntity, DataTransferObject<E> originalValues) {
	}

	public void validateAddOrChange(E newOrChangedEntity, DataTransferObject<E> originalValues) {
	}

	public void validateDelete(DataTransferObject<E> deletedValues) {
	}

	public void validateSave(BusinessEntity changedBusinessEntity, ChangeDetail changeDetail) {
	}

	/** The properties the validation looks at (null: any). */
	public Property[] getValidatedProperties() {
		return null;
	}
}
