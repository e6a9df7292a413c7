/*
 * Adds nothing to cmGisPreKnoMo_Gen, so all of its behaviour is inherited.
 */
package com.norritec.cm.domain.nc.batch.mo;

public class cmGisPreKnoMo extends cmGisPreKnoMo_Gen {

}
