/*
 * Concrete entity class, with all behaviour inherited.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

public class CmDfrAmtDtl_Impl extends CmDfrAmtDtl_Gen {
}
