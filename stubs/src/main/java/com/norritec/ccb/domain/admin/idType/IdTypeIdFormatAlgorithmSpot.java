/*
 * Stand-in for the host framework: the algorithm spot IdTypeIdFormatAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.idType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.idType.entity.IdType;

public interface IdTypeIdFormatAlgorithmSpot extends AlgorithmSpot {

	void setIdType(IdType idType);

	void setPersonIdString(String string);

	Bool getIsPersonIdValid();
}
