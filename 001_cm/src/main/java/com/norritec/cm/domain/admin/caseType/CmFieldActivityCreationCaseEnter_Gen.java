/*
 * Reads the algorithm's two soft parameters by position and turns each stored id string into its
 * loaded entity: a field service class at index 0 and a field activity type at index 1.
 * validateParameterTypes calls both readers, so each parameter is checked for presence and for an
 * existing entity.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;

/**\
 *
 * Algorithm Purpose: This Algorithm will create a Field Activity Ticket according to Case.
 *
 */

public abstract class CmFieldActivityCreationCaseEnter_Gen
	extends AbstractAlgorithmComponent
	implements CmFieldActivityCreationCaseEnter {
	
	/**\
	 *
	 * Field Service Class
	 */
	public final FieldServiceClass getFieldServiceClass() {
		String id = getSoftParameter(0);

		// A null id is reported as a missing required parameter, under the given name and index,
		// before any lookup.
		if (id == null) {
			reportRequiredParameter("fieldServiceClass", 0);
		}

		FieldServiceClass_Id fieldServiceClass_Id = new FieldServiceClass_Id(id);
		FieldServiceClass parameter = fieldServiceClass_Id.getEntity();
		// Checks that getEntity found a row for this id; getFA_TYPE repeats the check for index 1.
		validateSoftEntityExists("fieldServiceClass", 0, fieldServiceClass_Id, parameter);

		return parameter;
	}

	/**\
	 *
	 * Field Activity Type
	 */
	public final FieldActivityType getFA_TYPE() {
		String id = getSoftParameter(1);

		if (id == null) {
			reportRequiredParameter("FA_TYPE", 1);
		}

		FieldActivityType_Id fieldActivityType_Id = new FieldActivityType_Id(id);
		FieldActivityType parameter = fieldActivityType_Id.getEntity();
		validateSoftEntityExists("FA_TYPE", 1, fieldActivityType_Id, parameter);

		return parameter;
	}

	/**\
	 *
	 * Validate the parameter types defined on the algorithm type.
	 */
	protected final void validateParameterTypes() {
		getFieldServiceClass();
		getFA_TYPE();
	}
}
