/*
 * Concrete page maintenance for cmGisUpdErrors; it takes every hook unchanged from
 * CmGisUpdErrorsMo_Gen.
 */
package com.norritec.cm.domain.gis.nc.mo;

@SuppressWarnings("unused")
public class CmGisUpdErrorsMo extends CmGisUpdErrorsMo_Gen {

}
