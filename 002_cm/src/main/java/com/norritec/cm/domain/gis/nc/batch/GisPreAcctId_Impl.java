/*
 * A concrete subclass that adds nothing, so each method of GisPreAcctId_Gen still throws.
 */
package com.norritec.cm.domain.gis.nc.batch;

public class GisPreAcctId_Impl extends GisPreAcctId_Gen {
    public GisPreAcctId_Impl() {
    }
}
