package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.Money;

/**
  * generated class only. do not modify
  * This is the components of an estimation interface record.
  */
 public class EstStageDetail_POJO        {
  /**
   * Unlike the DTO, no field here has a default, so all fields stay null until set.
   */
  private EstStageDetail_POJO_Id id;

  
	/**
	 * Charge Amount
	 */
	private Money chargeAmount;	

	/**
	 * Comments1
	 */
	private String comment1;	

	/**
	 * Comment 2
	 */
	private String comments2;	

	/**
	 * DescrB1
	 */
	private String descrBill1;	

	/**
	 * DescrB2
	 */
	private String descrBill2;	

	/**
	 * Distribution ID
	 */
	private String distributionCode;	

	/**
	 * Items Quantity
	 */
	private java.math.BigInteger itmQty;	

  /**
   * Public and also set through setVersion; both paths write the same field.
   */
  public long version;

  
  /**
   * Gets the value that identifies the object.
  */
  public EstStageDetail_POJO_Id getId()
  {
    return id;
  }
    
  /**
   * This should only be called by Hibernate and the POJO class itself.
  */
  public void setId(EstStageDetail_POJO_Id newId)
  {
    // Called by Hibernate when loading the row.
    this.id = newId;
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
    comment1 = value;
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
    comments2 = value;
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
    descrBill1 = value;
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
    descrBill2 = value;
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
    itmQty = value;
  }
  

  
  /**
   * Returns the version of the entity.
  */
  public long getVersion()
  {
    return version;
  }

  /**
   * This method should only be used by ORM tools.
  */
  public void setVersion(long newVersion)
  {
    version = newVersion;
  }
  
  public String toString()
  {
    // Gives, for example, "Entity: " followed by id.toString(). The id must be set first, or the
    // call throws NullPointerException.
    return new StringBuilder("Entity: ").append(id.toString()).toString();
  }
}
