/*
 * Declares no members of its own, so every behavior is inherited from CmEbillExtrMObj_Gen.
 */
package com.norritec.cm.domain.eBilling.mo.cmEbillExtr;

public class CmEbillExtrMObj extends CmEbillExtrMObj_Gen{

}
