/*
 * Abstract base that links the delete-correction-notes algorithm to the algorithm framework; its
 * parameter check does nothing.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmDeleteCorrectionNotesBillSegmentAlgComp_Gen extends
		AbstractAlgorithmComponent implements
		CmDeleteCorrectionNotesBillSegmentAlgComp {

	public CmDeleteCorrectionNotesBillSegmentAlgComp_Gen() {
	}

	protected final void validateParameterTypes() {
	}
}
