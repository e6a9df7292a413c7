/*
 * Stand-in for the host framework: the algorithm spot AdjustmentFreezeAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.adjustmentType.algorithm.freezeAdjustment;

import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;

public interface AdjustmentFreezeAlgorithmSpot extends AlgorithmSpot {

	void setAdjustment(Adjustment adjustment);
}
