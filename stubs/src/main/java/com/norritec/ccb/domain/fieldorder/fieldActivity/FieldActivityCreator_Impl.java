/*
 * Stand-in for the host framework: inserts the field activity of the data's DTO (CI_FA; a key is
 * made when it has none).
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public class FieldActivityCreator_Impl extends GenericBusinessComponent implements FieldActivityCreator {

	public FieldActivity addFieldActivity(FieldActivityCreatorData data) {
		return data.getFaDTO().newEntity();
	}
}
