/*
 * Concrete meter replacement page maintenance; all behaviour comes from its generated base.
 */
package com.norritec.cm.domain.meterReplacement;

public class CmMeterReplacementMO extends
		CmMeterReplacementMO_Gen {

}
