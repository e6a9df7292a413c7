package com.norritec.cm.domain.gis.nc.batch;

/**
 * Concrete entity class. Custom behavior goes here, and the accessors are inherited from
 * GisPreScNoBookNo_Gen.
 */
public class GisPreScNoBookNo_Impl extends GisPreScNoBookNo_Gen {
	/** Modify this class to add custom behavior. */
}
