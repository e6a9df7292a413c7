/*
 * Adds nothing of its own; all behaviour is inherited from CmRateRevisionChangeMaintenance_Gen.
 */
package com.norritec.cm.domain.rateRevision;

public class CmRateRevisionChangeMaintenance extends
		CmRateRevisionChangeMaintenance_Gen {

}
