/*
 * Concrete class over CmSbmLog_Gen with only a no-argument constructor that calls super.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

@SuppressWarnings("all")
public class CmSbmLog_Impl extends CmSbmLog_Gen {
    public CmSbmLog_Impl(){
        super();
    }
}
