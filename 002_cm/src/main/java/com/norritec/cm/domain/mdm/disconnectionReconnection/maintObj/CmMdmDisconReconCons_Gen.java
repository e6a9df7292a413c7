/*
 * Declares, as an abstract base for the entity, a read accessor for every value of a
 * disconnection/reconnection record, plus id lookup, DTO transfer and delete. Every one of these
 * bodies throws UnsupportedOperationException, so a concrete class must override a method before
 * it can be called successfully. The class has getters only, so values can be written only through
 * setDTO with a DTO whose fields mirror these getters. thisEntity gives subclasses the instance
 * typed as the entity interface.
 */
package com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/*
 * Generated base class of the disconnection reconnection details entity.
 */
public abstract class CmMdmDisconReconCons_Gen extends AbstractBusinessEntity<CmMdmDisconReconCons>
{
   /**
    * Returns this object typed as the entity interface. The cast succeeds only when the runtime
    * class implements CmMdmDisconReconCons, and otherwise throws ClassCastException. Because it is
    * protected, only subclasses and classes in this package can call it.
    */
   protected CmMdmDisconReconCons thisEntity() {
      return (CmMdmDisconReconCons)this;
   }

   @Override
   public CmMdmDisconReconCons_Id getId() {
      // Narrows the base class's id to this entity's string id type. Callers get the exception
      // until a subclass overrides the method.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Each getter below has the same name and return type as the matching getter in
    * CmMdmDisconReconCons_DTO and CmMdmDisconReconCons_POJO.
    */
   public String getAccountId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
   
   public String getBadgeNumber() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
   
   public String getBatchControl() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   
   /**
    * Returns BigInteger, the same type the DTO and POJO use for this value.
    */
   public BigInteger getBatchNumber() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   
   public String getBillCycle() {
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getToDoCaseId() {
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   /**
    * No length check happens here. The 254 limit is applied only in the DTO's setter.
    */
   public String getCircleName() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public DateTime getCreationDateTime() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public DateTime getDisconnectionDateTime() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getDisconReconFlg() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getExcpMsg() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public DateTime getExpirationDateTime() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getGroupCd() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getManufacturer() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   /**
    * BigInteger here as well, so a mobile number carries no leading zeros.
    */
   public BigInteger getMobileNo() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getMeterConfigurationId() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getMeterConfigurationType() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getMeter() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getMeterType() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getName() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getOutboundMessageId() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   /**
    * Returns the ICU BigDecimal, the same class the DTO and POJO use, not java.math.BigDecimal.
    */
   public BigDecimal getOutstandingAmount() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getPersonId() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getPremiseId() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public DateTime getReconDttm() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getRequestType() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getSdoID() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getSdoName() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getSerialNumber() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
   
   public String getServicePointId() {
	   
	      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	   }
      

   
    /**
     * Overload taking the concrete DTO. Java chooses it over the generic setDTO below whenever the
     * argument's static type is CmMdmDisconReconCons_DTO. A subclass that overrides only one of
     * the two therefore still throws for calls routed to the other.
     */
    public void setDTO(CmMdmDisconReconCons_DTO lowestDto) {
       throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public CmMdmDisconReconCons_DTO getDTO() {
      // Narrows the base class's return type to this entity's DTO.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

   @Override
	public void setDTO(DataTransferObject<CmMdmDisconReconCons> dto) {
      // Generic form required by the base class. It receives the call when the argument's static
      // type is DataTransferObject rather than the concrete DTO.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   @Override
   public void delete() {
    // Deletion also throws until a subclass overrides it.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
}
