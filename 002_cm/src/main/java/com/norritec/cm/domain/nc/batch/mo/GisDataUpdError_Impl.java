/*
 * Empty subclass of GisDataUpdError_Gen, extended by GisDataUpdError_Per.
 */
package com.norritec.cm.domain.nc.batch.mo;

@SuppressWarnings("serial")
public class GisDataUpdError_Impl extends GisDataUpdError_Gen {

}
