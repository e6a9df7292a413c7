/*
 * Concrete class that adds nothing to the generated cmGisPreKnoMo_Gen maintenance hooks.
 */
package com.norritec.cm.domain.batch;

public class cmGisPreKnoMo extends cmGisPreKnoMo_Gen {

}
