/*
 * Concrete class with no members, between CmSbmMtrDtl_Gen and CmSbmMtrDtl_Per.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

public class CmSbmMtrDtl_Impl extends CmSbmMtrDtl_Gen {}
