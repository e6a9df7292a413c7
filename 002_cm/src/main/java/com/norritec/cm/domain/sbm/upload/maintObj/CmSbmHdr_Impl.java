/*
 * A concrete, instantiable subclass of CmSbmHdr_Gen that adds no members of its own.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

public class CmSbmHdr_Impl extends CmSbmHdr_Gen {
}
