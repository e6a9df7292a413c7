/*
 * Reads the single soft parameter, an adjustment type code at position 0, reports it as required
 * when absent and checks that it names an existing adjustment type. validateParameterTypes runs
 * that same check by calling the getter.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

@SuppressWarnings({ "rawtypes", "unchecked", "deprecation" })
public abstract class CMLEEquipmentAmountcalculation_Gen extends AbstractAlgorithmComponent implements CMLEEquipmentAmountcalculation {
	

	public final AdjustmentType getEquipmentReplacementAdjustmentType() {
		String idValue = getSoftParameter(0);
		if ( idValue == null ) 
		{
			reportRequiredParameter("EquipmentReplacementAdjustmentType", 0);  
		}
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType EquipmentReplacementAdjustmentType = (AdjustmentType)id.getEntity();
		validateSoftEntityExists("EquipmentReplacementAdjustmentType", 0, id, EquipmentReplacementAdjustmentType); 
		return EquipmentReplacementAdjustmentType;
	}

	protected final void validateParameterTypes() {		
		getEquipmentReplacementAdjustmentType();
	}
}
