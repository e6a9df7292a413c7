/*
 * Stand-in for the host framework: a rule a change handler gives (getValidationRules) that the
 * host checks on each add and change of the handler's entity.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;

@SuppressWarnings("rawtypes")
public abstract class ValidationRule {

	private final String name;
	private final String description;

	protected ValidationRule(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	/** Checks the entity after an add (originalValues null), a change or a delete (entity null); errors stop the work. */
	public abstract void validate(BusinessEntity entity, DataTransferObject originalValues, ChangeDetail changeDetail);
}
