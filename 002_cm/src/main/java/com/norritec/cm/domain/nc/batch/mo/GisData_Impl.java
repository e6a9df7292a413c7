/*
 * Adds nothing to GisData_Gen; GisData_Per extends this class.
 */
package com.norritec.cm.domain.nc.batch.mo;

public class GisData_Impl extends GisData_Gen {

}
