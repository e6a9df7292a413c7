/*
 * Public page-maintenance class that keeps every CmGisDataMo_Gen hook unchanged.
 */
package com.norritec.cm.domain.gis.nc.mo;

public class CmGisDataMo extends CmGisDataMo_Gen {

}
