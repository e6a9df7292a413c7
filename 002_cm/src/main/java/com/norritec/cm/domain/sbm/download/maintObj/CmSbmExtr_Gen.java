package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.SbmExtrFlgLookup;

/**
 * Declares the public surface of cmSbmExtr. Every method here throws
 * UnsupportedOperationException, so a working entity needs a subclass that overrides all of them.
 */
public abstract class CmSbmExtr_Gen extends AbstractBusinessEntity<CmSbmExtr>{

   /**
    * The cast succeeds only if the runtime object implements CmSbmExtr. Otherwise it throws
    * ClassCastException.
    */
   protected CmSbmExtr thisEntity(){
      return (CmSbmExtr) this;
   }
   // public accessor for the entity id
   public CmSbmExtr_Id getId(){
     // Any accessor that is not overridden fails at run time rather than at compile time.
     throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   // public accessor for data field
   public String getAccountId(){
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
   // public accessor for data field
   public String getBillCycle(){
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
   // public accessor for data field
   public String getExcpMsg(){
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
   // public accessor for data field
   public DateTime getExtrDt(){
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
   // public accessor for data field
   public String getExtrRow(){
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
   // public accessor for data field
   public String getGroupCd(){
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
   // public accessor for data field
   public String getOptVal(){
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
   // public accessor for data field
   public String getOptVal1(){
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
   // public accessor for data field
   public String getPreChkID(){
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
   // public accessor for data field
   public SbmExtrFlgLookup getSbmExtrFlg(){
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
   // public accessor for data field
   public String getSdoID(){
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   // to use to set DTO
   public void setDTO(CmSbmExtr_DTO lowestDto){
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
   // to use to get DTO
   public CmSbmExtr_DTO getDTO(){
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public void setDTO(DataTransferObject<CmSbmExtr> dto){
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   // deletion of entity
   public void delete(){
      // Delete also throws until it is overridden; nothing is removed from here.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

}
