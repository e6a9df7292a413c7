/*
 * Concrete page maintenance for the header; its behavior is inherited from
 * CmDfrAmtHdrMaintenance_Gen.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

public class CmDfrAmtHdrMaintenance extends CmDfrAmtHdrMaintenance_Gen {

}
