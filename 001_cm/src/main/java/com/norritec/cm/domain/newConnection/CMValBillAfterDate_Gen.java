/*
 * An abstract base that ties the bill-after-date contract to the platform algorithm component; it
 * declares no soft parameters, so its parameter check does nothing.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMValBillAfterDate_Gen extends
		AbstractAlgorithmComponent  implements CMValBillAfterDate {

	// --Business Interfaces & Constructor
	public CMValBillAfterDate_Gen() {
		super();
	}

	// --Validations
	@Override
	protected final void validateParameterTypes() {
	}

}
