package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This algorithm gets invoked when the ToDoCase enters a status.
 * It adds the person's name as case and person characteristic.
 */
public abstract class CmAddPersonChar_Gen extends AbstractAlgorithmComponent implements CmAddPersonChar {

	/**
	 * The algorithm takes no soft parameters, so there is nothing to validate.
	 */
	@Override
	protected final void validateParameterTypes() {
	}
}
