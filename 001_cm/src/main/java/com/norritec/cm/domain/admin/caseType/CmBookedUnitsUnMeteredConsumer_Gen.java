package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Base for the booked-units algorithm. It declares no soft parameters, so parameter validation has
 * nothing to check.
 */
public abstract class CmBookedUnitsUnMeteredConsumer_Gen extends AbstractAlgorithmComponent implements CmBookedUnitsUnMeteredConsumer {
	@Override
	protected final void validateParameterTypes() {

		/*
		 * The following code provides type validation for plug-in parameters. It may not be possible to validate some types due to dependencies on external entities,
		 * or the order in which scripts are run during installation. If this is the case, then code can be removed from this method.
		 */
	}
}
