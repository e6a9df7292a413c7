/*
 * Supplies the remark algorithm's soft parameter, a field activity remark code, as a loaded
 * entity, and validates that parameter when asked.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.serviceTask.ServiceTask;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityRemarkCode.entity.FieldActivityRemarkCode;
import com.norritec.ccb.domain.admin.fieldActivityRemarkCode.entity.FieldActivityRemarkCode_Id;

public abstract class CmFaRemarkAction_Gen extends AbstractAlgorithmComponent implements CmFaRemarkAction {

    /**
     * Field Activity Remark code to link in MR CT
     */
	public final FieldActivityRemarkCode getFaRemarkCode() {
		// Soft parameter 0 holds the remark code's ID value.
		String idValue = getSoftParameter(0);
		if (idValue == null) {
			// A missing value is reported as the required parameter faRemarkCode in position 0.
			reportRequiredParameter("faRemarkCode", 0);
		}
		FieldActivityRemarkCode_Id id = new FieldActivityRemarkCode_Id(idValue);
		FieldActivityRemarkCode faRemarkCode = id.getEntity();
		// Checks that the ID found a remark code entity before it is returned, so callers get an
		// existing code.
		validateSoftEntityExists("faRemarkCode", 0, id, faRemarkCode);
		return faRemarkCode;
	} 
    
    /**
     * Validation is simply a full lookup, so a missing or unknown code fails here.
     */
    protected final void validateParameterTypes() {
    	// Validating Field Activity Remark code to link in MR CT
		getFaRemarkCode();
    }
    
    /**
     * SET 'fieldActivityRemark'
     */
    public void setFieldActivityRemark(FieldActivityRemarkCode fieldActivityRemark) {
    }
    
    /**
     * SET 'serviceTask'
     */
    public void setServiceTask(ServiceTask serviceTask) {
    }
}
