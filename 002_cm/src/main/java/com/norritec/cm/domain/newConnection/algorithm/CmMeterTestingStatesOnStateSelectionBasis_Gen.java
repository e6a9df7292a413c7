package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Seven soft parameters at indices 0–6. Getter indices must stay in step with the configured
 * order.
 */
public abstract class CmMeterTestingStatesOnStateSelectionBasis_Gen extends AbstractAlgorithmComponent
		implements CmMeterTestingStatesOnStateSelectionBasis {

	/**
	 * Parameters:
	 * 
	 * <table class="GenParamTable" border="1" cellspacing="1" cellpadding="2">
	 * <tr>
	 * <th>Order</th>
	 * <th>Name</th>
	 * <th>Type</th>
	 * <th>Description</th>
	 * </tr>
	 * 
	 * <tr>
	 * <td class="GenParamTable">1</td>
	 * <td class="GenParamTable">caseStatusAplMTest</td>
	 * <td class="GenParamTable">Case Status</td>
	 * <td class="GenParamTable">Case Status: AplMTest</td>
	 * </tr>
	 * 
	 * <tr>
	 * <td class="GenParamTable">2</td>
	 * <td class="GenParamTable">caseStatusSCO</td>
	 * <td class="GenParamTable">Case Status</td>
	 * <td class="GenParamTable">Case Status: SCO</td>
	 * </tr>
	 * 
	 * <tr>
	 * <td class="GenParamTable">3</td>
	 * <td class="GenParamTable">caseStatusMtrNOK</td>
	 * <td class="GenParamTable">Case Status</td>
	 * <td class="GenParamTable">Case Status: MtrNOK</td>
	 * </tr>
	 * 
	 * <tr>
	 * <td class="GenParamTable">4</td>
	 * <td class="GenParamTable">caseStatusMtrOK</td>
	 * <td class="GenParamTable">Case Status</td>
	 * <td class="GenParamTable">Case Status: MtrOK</td>
	 * </tr>
	 * 
	 * <tr>
	 * <td class="GenParamTable">5</td>
	 * <td class="GenParamTable">caseStatusTstRep</td>
	 * <td class="GenParamTable">Case Status</td>
	 * <td class="GenParamTable">Case Status: TstRep</td>
	 * </tr>
	 * 
	 * <tr>
	 * <td class="GenParamTable">6</td>
	 * <td class="GenParamTable">charAppliedLoad</td>
	 * <td class="GenParamTable">Characteristic Type</td>
	 * <td class="GenParamTable">Char Type: APLOAD</td>
	 * </tr>
	 * 
	 * <tr>
	 * <td class="GenParamTable">7</td>
	 * <td class="GenParamTable">apLoadValue</td>
	 * <td class="GenParamTable">Static Value</td>
	 * <td class="GenParamTable">APLOAD Value</td>
	 * </tr>
	 * 
	 * </table>
	 *
	 */

	/** caseStatusAplMTest */
	public final String getCaseStatusAplMTest() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("caseStatusAplMTest", 0);
		}

		return result;
	}

	/** caseStatusSCO */
	public final String getCaseStatusSCO() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("caseStatusSCO", 1);
		}

		return result;
	}

	/** caseStatusMtrNOK */
	public final String getCaseStatusMtrNOK() {
		String result = getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("caseStatusMtrNOK", 2);
		}

		return result;
	}

	/** caseStatusMtrOK */
	public final String getCaseStatusMtrOK() {
		String result = getSoftParameter(3);

		if (result == null) {
			reportRequiredParameter("caseStatusMtrOK", 3);
		}

		return result;
	}

	/** caseStatusTstRep */
	public final String getCaseStatusTstRep() {
		String result = getSoftParameter(4);

		if (result == null) {
			reportRequiredParameter("caseStatusTstRep", 4);
		}

		return result;
	}

	/** charAppliedLoad */
	public final CharacteristicType getCharAppliedLoad() {
		// The characteristic type is checked for existence with validateSoftEntityExists instead
		// of a null check.
		String idValue = getSoftParameter(5);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);

		CharacteristicType result = id.getEntity();

		validateSoftEntityExists("charAppliedLoad", 5, id, result);

		return result;
	}

	/** apLoadValue */
	public final String getApLoadValue() {
		// Kept as a string; the _Impl parses it as a number, so it must hold numeric text.
		String result = getSoftParameter(6);

		if (result == null) {
			reportRequiredParameter("apLoadValue", 6);
		}

		return result;
	}

	@Override
	protected final void validateParameterTypes() {
		// Reading each parameter here makes configuration errors appear at validation time.
		getCaseStatusAplMTest();
		getCaseStatusSCO();
		getCaseStatusMtrNOK();
		getCaseStatusMtrOK();
		getCaseStatusTstRep();
		getCharAppliedLoad();
		getApLoadValue();
	}

}
