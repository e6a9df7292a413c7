package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Transfer Adjustment Suspense Applictaion to Processing Fee SA For Web Customers
 */
public abstract class CmTransProcFeeForWebCust_Gen extends AbstractAlgorithmComponent
		implements CmTransProcFeeForWebCust {
	/**
	 * <p>
	 * <code>CharacteristicType</code> application number
	 * </p>
	 */
	public static final int APPLICATION_NUMBER_CHAR_TYPE_NAME = 0;
	/**
	 * <p>
	 * <code>String</code> SuspenseSAType
	 * </p>
	 */
	public static final int SUSPENSE_SATYPE = 1;
	/**
	 * <p>
	 * <code>String</code> ProcessingFeeAdjustmentType
	 * </p>
	 */
	public static final int PROCESSINGFEE_ADJ_TYPE = 2;
	/**
	 * <p>
	 * Get the <code>CharacteristicType</code> that is represented by
	 * ApplicationNumberCharTypeName parameter.
	 * </p>
	 * 
	 * @return <code>CharacteristicType</code> that is represented by
	 *         ApplicationNumberCharTypeName parameter.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType
	getApplicationNumberCharTypeName() {
		// Slot 0 holds a characteristic type code. A missing value is reported as a required
		// parameter, and the code is then resolved and checked to exist.
		String idValue = getSoftParameter(APPLICATION_NUMBER_CHAR_TYPE_NAME);
		if (idValue == null) {
			reportRequiredParameter("ApplicationNumberCharTypeName", 0);
		}
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id =
				new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(idValue);
		com.norritec.base.domain.common.characteristicType.CharacteristicType ApplicationNumberCharTypeName =
				(com.norritec.base.domain.common.characteristicType.CharacteristicType) id.getEntity();
		validateSoftEntityExists("ApplicationNumberCharTypeName", 0, id, ApplicationNumberCharTypeName);

		return ApplicationNumberCharTypeName;
	}
	
	/**
	 * Returned untrimmed, so callers trim it.
	 */
	public final String getSuspenseSAType() {
		String result = getSoftParameter(SUSPENSE_SATYPE);
		if (result == null) {
			reportRequiredParameter("SuspenseSAType", 1);
		}
		return result;
	}
	
	public final String getProcessingFeeAdjustmentType() {
		String result = getSoftParameter(PROCESSINGFEE_ADJ_TYPE);
		if (result == null) {
			reportRequiredParameter("ProcessingFeeAdjustmentType", 2);
		}
		return result;
	}
	
	/**
	 * <p>
	 * Validate parameter types. This method will attempt to get the value of each parameter to cause a failed cast or
	 * failed lookup to be detected.
	 * </p>
	 */
	protected final void validateParameterTypes() {
		// Reading every parameter makes a missing value or an unknown characteristic type fail at
		// validation rather than during invoke.
		this.getApplicationNumberCharTypeName();
		this.getSuspenseSAType();
		this.getProcessingFeeAdjustmentType();

	}
}
