package com.norritec.cm.domain.gis.nc.mo;

/**
 * This class controls the behavior of this page maintenance object.
 * <p>
 * The class extends the generated superclass and can be modified.
 * </p>
 */
public class CmGisAcctIdMo extends CmGisAcctIdMo_Gen {

}
