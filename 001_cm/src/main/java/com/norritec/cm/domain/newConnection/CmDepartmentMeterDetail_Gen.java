package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base class for the entity implementation. Every method here throws
 * UnsupportedOperationException, so a call fails at runtime unless the runtime class overrides
 * that method.
 */
public abstract class CmDepartmentMeterDetail_Gen
  extends AbstractBusinessEntity<CmDepartmentMeterDetail>
{
  /**
   * The cast throws ClassCastException if the runtime object does not implement
   * CmDepartmentMeterDetail.
   */
  protected CmDepartmentMeterDetail thisEntity() { return (CmDepartmentMeterDetail) this; }
  
  

        /**
  * Implementation of the Business Entity--do not modify this code
  */
 public CmDepartmentMeterDetail_Id getId() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}






      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getAccountId() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getName() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getStCd() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getCatCd() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public Date getProcessDate() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getSanctionedload() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getNewBookNo() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getBadgeNumber() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getSerialNumber() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getMeter() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getMeterConfigurationId() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getFieldActivityId() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getInstallMeterReadId() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getSTATUS_FLG() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getIsNewMeter() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getToDoCaseId() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

      /**
  * Implementation of the Business Entity--do not modify this code
  */
  public String getUser() 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}


    
    /**
     * Typed overload that takes this entity's own DTO. It sits beside the generic setDTO below,
     * and both throw here.
     */
    public void setDTO(
    CmDepartmentMeterDetail_DTO lowestDto) 
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

  
  /**
   * Narrows the return type to CmDepartmentMeterDetail_DTO to match the interface declaration.
   */
  @Override
  public CmDepartmentMeterDetail_DTO getDTO()
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}
  
  /**
   * Generic overload inherited from the base entity contract. It throws until overridden.
   */
  public void setDTO(DataTransferObject<CmDepartmentMeterDetail> dto)
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

  /**
   * Removal of the entity. It throws here like every other method in this class.
   */
  public void delete()
  { throw new UnsupportedOperationException("This method should be overridden by generated persistence code");}

  
}
