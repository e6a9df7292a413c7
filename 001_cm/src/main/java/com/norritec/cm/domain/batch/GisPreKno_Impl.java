package com.norritec.cm.domain.batch;

/**
 * Entity implementation for GisPreKno.
 *
 */
public class GisPreKno_Impl extends GisPreKno_Gen {
}
