package com.norritec.cm.domain.reports;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 *
 * Generated base class that each external implementation of {@link com.norritec.cm.domain.reports.CM_DisplayBillReport} Algorithm needs to extend.
 *
 */
public abstract class CM_DisplayBillReport_Gen extends AbstractAlgorithmComponent implements CM_DisplayBillReport {

	/**
	 *
	 * Getter for the 1th soft parameter 'LtReportCode'.
	 *
	 */
	public final String getLtReportCode() {
		// Soft parameter indexes start at zero, so the first parameter, 'LtReportCode', is index
		// 0.
		String result = getSoftParameter(0);

		if (result == null) {
			// If reporting the missing value does not throw, the null is still returned to the
			// caller.
			reportRequiredParameter("LtReportCode", 0);
		}

		return result;
	}

	/**
	 *
	 * Getter for the 2th soft parameter 'HtReportCode'.
	 *
	 */
	public final String getHtReportCode() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("HtReportCode", 1);
		}

		return result;
	}

	/**
	 *
	 * Getter for the 3th soft parameter 'BillCharType'.
	 *
	 */
	public final String getBillCharType() {
		String result = getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("BillCharType", 2);
		}

		return result;
	}

	/**
	 *
	 * Getter for the 4th soft parameter 'LtHtChar'.
	 *
	 */
	public final CharacteristicType getLtHtChar() {
		String idValue = getSoftParameter(3);

		// This getter has no null check. The lookup's result is checked afterwards by
		// validateSoftEntityExists.
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType LtHtChar = (CharacteristicType) id.getEntity();

		validateSoftEntityExists("LtHtChar", 3, id, LtHtChar);

		return LtHtChar;
	}

	/**
	 *
	 * Getter for the 5th soft parameter 'netMeteringReportCode'.
	 *
	 */
	public final String getNetMeteringReportCode() {
		String result = getSoftParameter(4);

		if (result == null) {
			reportRequiredParameter("netMeteringReportCode", 4);
		}

		return result;
	}

	/**
	 * Each getter runs its own check, so this one call checks all five soft parameters: required
	 * strings and an existing characteristic type.
	 */
	@Override
	protected final void validateParameterTypes() {

		getLtReportCode();

		getHtReportCode();

		getBillCharType();

		getLtHtChar();

		getNetMeteringReportCode();

	}

}
