package com.norritec.cm.domain.deferAmount.maintObj;

/**
 * Defer Amount
 */
public class CmDfrAmtHdr_Impl extends CmDfrAmtHdr_Gen {


}
