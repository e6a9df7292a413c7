/*
 * Empty layer between CmSbmPayDtl_Gen and CmSbmPayDtl_Per, adding no members.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

public class CmSbmPayDtl_Impl extends CmSbmPayDtl_Gen {

}
