package com.norritec.cm.domain.batch;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * generated class only. do not modify
 * This is the components of an estimation interface record.
 */
@SuppressWarnings({"all"})
public class EstStageDetail_DTO extends AbstractDataTransferObject<EstStageDetail>
 implements Versioned
{
  // Filled by EstStageDetail_Per.getDTO and passed back through touchVersion when the DTO is
  // applied.
  private long version;

	/**
	 * Charge Amount
	 */
	private Money chargeAmount = Money.ZERO;

	/**
	 * Comments1
	 */
	private String comment1 = "";

	/**
	 * Comment 2
	 */
	private String comments2 = "";

	/**
	 * DescrB1
	 */
	private String descrBill1 = "";

	/**
	 * DescrB2
	 */
	private String descrBill2 = "";

	/**
	 * Distribution ID
	 */
	private String distributionCode = "";

	/**
	 * Items Quantity
	 */
	private java.math.BigInteger itmQty = java.math.BigInteger.ZERO;

  /**
   * Constructor
   */
  public EstStageDetail_DTO ()
  {
  }

  /**
   * returns the entity name associated with the entity class that is controlled by this the DTO
   */
  public String entityName()
  {
    // Must match the entity name used in the entity, id and property classes.
    return "estStageDetail";
  }

  /**
   * Returns the entity's ID
   */
  
  public EstStageDetail_Id	getId()
  {
    // The id is held by the base class; the cast expects it to have been set as an
    // EstStageDetail_Id.
    return (EstStageDetail_Id)getAbstractId();
  }
  
  /**
   * Return the current time stamp of this entity.
   */
  public long getVersion()
  {
    return version;
  }

  public void setVersion(long newVersion)
  {
    this.version = newVersion;
  }
  
	/**
    *Returns the current value of Charge Amount (chargeAmount).
	*/
  public Money getChargeAmount ()
  {
    return chargeAmount;
  }

	/**
    *Sets the value of Charge Amount (chargeAmount).
	*/
  public void setChargeAmount (Money value)
  {
    chargeAmount = value;
  }
    
	/**
    *Returns the current value of Comments1 (comment1).
	*/
  public String getComment1 ()
  {
    return comment1;
  }

	/**
    *Sets the value of Comments1 (comment1).
	*/
  public void setComment1 (String value)
  {
    // The limit of 254 matches the COMMENTS1 column length in the entity metadata.
    comment1 = modifyVarCharString("comment1", value, 254);

  }
    
	/**
    *Returns the current value of Comment 2 (comments2).
	*/
  public String getComments2 ()
  {
    return comments2;
  }

	/**
    *Sets the value of Comment 2 (comments2).
	*/
  public void setComments2 (String value)
  {
    // The limit of 254 matches the COMMENTS2 column length.
    comments2 = modifyVarCharString("comments2", value, 254);

  }
    
	/**
    *Returns the current value of DescrB1 (descrBill1).
	*/
  public String getDescrBill1 ()
  {
    return descrBill1;
  }

	/**
    *Sets the value of DescrB1 (descrBill1).
	*/
  public void setDescrBill1 (String value)
  {
    // The limit of 80 matches the DESCR_ON_BILL1 column length.
    descrBill1 = modifyVarCharString("descrBill1", value, 80);

  }
    
	/**
    *Returns the current value of DescrB2 (descrBill2).
	*/
  public String getDescrBill2 ()
  {
    return descrBill2;
  }

	/**
    *Sets the value of DescrB2 (descrBill2).
	*/
  public void setDescrBill2 (String value)
  {
    // The limit of 80 matches the DESCR_ON_BILL2 column length.
    descrBill2 = modifyVarCharString("descrBill2", value, 80);

  }
    
	/**
    *Returns the current value of Distribution ID (distributionCode).
	*/
  public String getDistributionCode ()
  {
    return distributionCode;
  }

	/**
    *Sets the value of Distribution ID (distributionCode).
	*/
  public void setDistributionCode (String value)
  {
    // Stored as given, with null included.
    distributionCode = value;
  }
    
	/**
    *Returns the current value of Items Quantity (itmQty).
	*/
  public java.math.BigInteger getItmQty ()
  {
    return itmQty;
  }

	/**
    *Sets the value of Items Quantity (itmQty).
	*/
  public void setItmQty (java.math.BigInteger value)
  {
    // A null value replaces the ZERO default.
    itmQty = value;
  }
    
    /**
      * This is used in framework code to create abstract entity objects.
      */
    public EstStageDetail newEntity()
    {
      return (EstStageDetail)abstractNewEntity();
    }

    
}
