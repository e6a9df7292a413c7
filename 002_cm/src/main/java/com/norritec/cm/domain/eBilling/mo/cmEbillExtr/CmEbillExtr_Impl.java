/*
 * Concrete subclass of CmEbillExtr_Gen that declares no members of its own.
 */
package com.norritec.cm.domain.eBilling.mo.cmEbillExtr;

public class CmEbillExtr_Impl extends CmEbillExtr_Gen {
}
