/*
 * Empty class between GisPreKno_Gen and GisPreKno_Per; it adds no members.
 */
package com.norritec.cm.domain.gis.nc.batch;

public class GisPreKno_Impl extends GisPreKno_Gen {
	
}
