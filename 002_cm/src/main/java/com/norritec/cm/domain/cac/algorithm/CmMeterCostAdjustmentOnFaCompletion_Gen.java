/*
 * Reads the meter cost algorithm's soft parameters by position. Index 0 is an adjustment type that
 * must exist, index 1 a feature configuration id, and index 2 a comma-separated remark list;
 * indexes 1 and 2 are both required. validateParameterTypes calls all three getters, so a missing
 * or unknown value is reported during parameter validation.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmMeterCostAdjustmentOnFaCompletion_Gen extends AbstractAlgorithmComponent implements CmMeterCostAdjustmentOnFaCompletion {
	  public final AdjustmentType getMeterCostAdj() {
		    String idValue = getSoftParameter(0);
		    AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		    AdjustmentType meterCostAdj = (AdjustmentType)id.getEntity();
		 	  // The parameter name and position passed here identify parameter 0 if the loaded
		 	  // adjustment type does not exist.
		 	  validateSoftEntityExists("MeterCostAdj", 0, (EntityId) id, meterCostAdj);
		    return meterCostAdj;
		  }

		  public final String getMeterSecFetConfig() {
		    String result = getSoftParameter(1);
		    if (result == null) 
		    	reportRequiredParameter("MeterSecFetConfig", 1); 
		    return result;
		  }
		  public final String getMeterRemark() {
			    String result = getSoftParameter(2);
			    if (result == null) 
			    	reportRequiredParameter("meterRemark", 2); 
			    return result;
			  }

		  protected final void validateParameterTypes() {
		    getMeterCostAdj();
		    getMeterSecFetConfig();
		    getMeterRemark();
	
		  }
}
