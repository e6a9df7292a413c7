package com.norritec.cm.domain.meterManagement;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Base class that reads the four required soft parameters by position.
 */
public abstract class CmMeterCtPtRatioUpdate_Gen extends AbstractAlgorithmComponent
implements CmMeterCtPtRatioUpdate {
	
	/**
	 * 	@return	Returns the IPTR soft parameter (required)
	 */
	public final String getIPTR()
	{
		// IPTR is soft parameter 0. Reordering the parameters makes each getter read a different
		// value.
		String result = getSoftParameter(0);

		if (result == null)
		{
			// A missing value is reported by name and index, and null is still returned.
			reportRequiredParameter("IPTR", 0);
		}

		return result;
	}

	/**
	 * 	@return	Returns the ICTR soft parameter (required)
	 */
	public final String getICTR()
	{
		String result = getSoftParameter(1);

		if (result == null)
		{
			reportRequiredParameter("ICTR", 1);
		}

		return result;
	}

	/**
	 * 	@return	Returns the LCTR soft parameter (required)
	 */
	public final String getLCTR()
	{
		String result = getSoftParameter(2);

		if (result == null)
		{
			reportRequiredParameter("LCTR", 2);
		}

		return result;
	}

	/**
	 *	@return Returns the LPTR soft parameter (required)
	 */
	public final String getLPTR()
	{
		String result = getSoftParameter(3);

		if (result == null)
		{
			reportRequiredParameter("LPTR", 3);
		}

		return result;
	}

	/**
	 * Calling every getter reports each missing required parameter.
	 */
	protected final void validateParameterTypes()
	{
		getIPTR();
		getICTR();
		getLCTR();
		getLPTR();
	}
}
