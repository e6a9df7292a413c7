package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

/**
 * Superclass for	the negative adjustment algorithm type. Do not change this type,
 * instead change	the	subclass.
 */
public abstract class CmCreateNegativeAdjustmentForSE_Gen	extends
											AbstractAlgorithmComponent
											implements	CmCreateNegativeAdjustmentForSE {

	/**	
	 * Installment Amount
	 */
	private final static int installmentAmount	= 0;

	/**	
	 * SSE Type
	 */
	private final static int	sseType	= 1;

	/**	
	 * Sobhgya Adjustment
	 */
	private final static int	sobhgyaAdjustment	= 2;

	/**
	 * Get	the	value of the optional installmentAmount parameter.
	 */
	public final String	getInstallmentAmount() {
		// Optional here, but the Impl trims it whenever SseType is not SECC, so it must be set for
		// those types.
		String	result	= getSoftParameter(installmentAmount);

		return	result;
	}

	/**
	 * Get	the	value of the required SseType parameter.
	 */
	public final String	getSseType() {
		String	result	= getSoftParameter(sseType);

		if (result	== null) {
			reportRequiredParameter("SseType",	sseType);
		}

		return	result;
	}

	/**
	 * Get	the	adjustment type referenced by the required sobhgyaAdjustment parameter.
	 */
	public final AdjustmentType getSobhgyaAdjustment() {
		String	idString	= getSoftParameter(sobhgyaAdjustment);

		if (idString ==	null) {
			reportRequiredParameter("sobhgyaAdjustment", sobhgyaAdjustment);
		}

		AdjustmentType_Id id	= new	AdjustmentType_Id(idString);
		// The entity lookup may not find a row, so existence is checked on the next step before
		// the type is returned.
		AdjustmentType result	= (AdjustmentType) id.getEntity();

		// Fails validation when the configured id does not match an existing adjustment type.
		validateSoftEntityExists("sobhgyaAdjustment",	sobhgyaAdjustment, (EntityId) id,	result);

		return	result;
	}

	/**
	 * Overridden	to perform	validation of the parameters.
	 */
	@Override	protected	final	void	validateParameterTypes() {
		// All three are read here so that configuration problems surface during parameter
		// validation, not only in invoke.
		getInstallmentAmount();
		getSseType();
		getSobhgyaAdjustment();
	}
}
