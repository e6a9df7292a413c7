/*
 * Concrete site info page maintenance; all its behavior comes from the generated superclass.
 */
package com.norritec.cm.domain.CmSbmSiteInfo;

public class CmSiteInfoMaintenance

  extends

    CmSiteInfoMaintenance_Gen {

}
