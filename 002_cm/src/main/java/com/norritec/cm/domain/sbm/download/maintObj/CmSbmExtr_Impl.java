/*
 * Adds nothing to CmSbmExtr_Gen, whose data methods throw until overridden.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

public class CmSbmExtr_Impl extends CmSbmExtr_Gen {
   // Default constructor
   public CmSbmExtr_Impl(){
      super();
   }
}
