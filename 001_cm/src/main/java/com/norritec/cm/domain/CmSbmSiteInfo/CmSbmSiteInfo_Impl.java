/*
 * Empty concrete subclass, so every member behaves as inherited from CmSbmSiteInfo_Gen.
 */
package com.norritec.cm.domain.CmSbmSiteInfo;

public class CmSbmSiteInfo_Impl extends CmSbmSiteInfo_Gen {

}
