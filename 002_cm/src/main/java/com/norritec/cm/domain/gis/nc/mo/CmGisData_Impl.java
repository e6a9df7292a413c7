/*
 * Concrete subclass of CmGisData_Gen that adds and overrides nothing.
 */
package com.norritec.cm.domain.gis.nc.mo;

public class CmGisData_Impl
    extends
      CmGisData_Gen{

}
