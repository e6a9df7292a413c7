/*
 * Stand-in for the host framework: what a save did to an entity (added, changed or deleted),
 * given to a custom validation's validateSave.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.api.DataTransferObject;

@SuppressWarnings("rawtypes")
public class ChangeDetail {

	private final String action;
	private final DataTransferObject originalValues;

	public ChangeDetail(String action, DataTransferObject originalValues) {
		this.action = action;
		this.originalValues = originalValues;
	}

	/** "add", "change" or "delete". */
	public String getAction() {
		return action;
	}

	public boolean isAdd() {
		return "add".equals(action);
	}

	public boolean isChange() {
		return "change".equals(action);
	}

	public boolean isDelete() {
		return "delete".equals(action);
	}

	/** The entity's values before the change (null for an add). */
	public DataTransferObject getOriginalValues() {
		return originalValues;
	}
}
