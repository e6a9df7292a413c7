/*
 * Stand-in for the host framework: the CI_FA_CHAR rows of a field activity (CI_FA) (its key in
 * CI_FA_CHAR).
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

import com.norritec.base.api.SimpleEntityList;

public interface FieldActivityCharacteristics extends SimpleEntityList<FieldActivityCharacteristic> {

	public FieldActivity getOwner();

	public FieldActivityCharacteristic_DTO newChildDTO();
}
