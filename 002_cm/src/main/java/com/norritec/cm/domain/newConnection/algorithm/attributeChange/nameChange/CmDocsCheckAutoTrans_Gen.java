/*
 * Reads the algorithm's two positional soft parameters, the next status code and the
 * documents-received characteristic type; each getter reports a required-parameter error when its
 * value is null, and validateParameterTypes calls both to check them.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmDocsCheckAutoTrans_Gen extends AbstractAlgorithmComponent
		implements
			CmDocsCheckAutoTrans {

	public final String getNextState() {

		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("nextState", 0);
		}

		return result;
	}

	public final String getDocsRecieve() {

		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("docsRecieve", 1);
		}

		return result;
	}

	protected final void validateParameterTypes() {

		getNextState();
		getDocsRecieve();

	}

}
