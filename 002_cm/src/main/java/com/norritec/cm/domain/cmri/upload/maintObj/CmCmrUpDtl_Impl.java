/*
 * Concrete CmCmrUpDtl_Gen subclass that adds no members of its own.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

public class CmCmrUpDtl_Impl extends CmCmrUpDtl_Gen {

}
