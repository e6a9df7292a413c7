package com.norritec.cm.domain.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * generated class only. do not modify
 */
@SuppressWarnings({"all"})
public abstract class EstStageDetail_Gen extends AbstractBusinessEntity<EstStageDetail>
{

  /**
  * returns this generic entity as the interface this class implies
  */
  protected EstStageDetail thisEntity()
  {
    // The cast holds only for concrete subclasses such as EstStageDetail_Per, which implement
    // EstStageDetail; this class does not implement it itself.
    return (EstStageDetail)this;
  } 

  /**
   * This method is not implemented in EstStageDetail/EstStageDetail_Impl
   */
  public EstStageDetail_Id	getId()
  {
    // Every accessor in this class throws. The fields and real implementations are in
    // EstStageDetail_Per, which overrides them, so calling any of these on an instance that is not
    // such a subclass fails at run time.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

	/**
   * This method is not implemented in EstStageDetail/EstStageDetail_Impl
    *Returns the current value of Charge Amount (chargeAmount).
	*/
  public Money getChargeAmount ()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


	/**
   * This method is not implemented in EstStageDetail/EstStageDetail_Impl
    *Returns the current value of Comments1 (comment1).
	*/
  public String getComment1 ()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


	/**
   * This method is not implemented in EstStageDetail/EstStageDetail_Impl
    *Returns the current value of Comment 2 (comments2).
	*/
  public String getComments2 ()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


	/**
   * This method is not implemented in EstStageDetail/EstStageDetail_Impl
    *Returns the current value of DescrB1 (descrBill1).
	*/
  public String getDescrBill1 ()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


	/**
   * This method is not implemented in EstStageDetail/EstStageDetail_Impl
    *Returns the current value of DescrB2 (descrBill2).
	*/
  public String getDescrBill2 ()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


	/**
   * This method is not implemented in EstStageDetail/EstStageDetail_Impl
    *Returns the current value of Distribution ID (distributionCode).
	*/
  public String getDistributionCode ()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


	/**
   * This method is not implemented in EstStageDetail/EstStageDetail_Impl
    *Returns the current value of Items Quantity (itmQty).
	*/
  public java.math.BigInteger getItmQty ()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * This method is not implemented in EstStageDetail/EstStageDetail_Impl
   */
  public void setDTO(EstStageDetail_DTO lowestDto)
  {
    // Overload resolution picks this method for an argument typed EstStageDetail_DTO.
    // EstStageDetail_Per overrides only the DataTransferObject version, so on such an instance
    // this call still throws.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * This method is not implemented in EstStageDetail/EstStageDetail_Impl
   */
  public EstStageDetail_DTO getDTO()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * This method is not implemented in EstStageDetail/EstStageDetail_Impl
   */
  public void setDTO(DataTransferObject<EstStageDetail> dto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * This method is not implemented in EstStageDetail/EstStageDetail_Impl
   */
  public List<SimpleEntityList<EstStageDetail>> getOwningLists()
  {
    // EstStageDetail_Per overrides this as final.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
