package com.norritec.cm.domain.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * generated class only. do not modify
 */
@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
public abstract class EstStageDetail_Per extends com.norritec.cm.domain.batch.EstStageDetail_Impl
  implements com.norritec.cm.domain.batch.EstStageDetail, FrameworkBusinessEntity<EstStageDetail>
{


  // Static, so it is shared by every instance and resolved once, from whichever instance asks
  // first.
  private static PersistenceStrategy _persistenceStrategy;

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

  private EstStageDetail_Id id;

  public EstStageDetail_Per()
  {
    // Records the freshness baseline that verifyFreshState checks against.
    storePersistentFreshnessInfo(this);
  }

  /**
   * Gets this entity's persistence strategy
  */
  public PersistenceStrategy getPersistenceStrategy()
  {
    if(_persistenceStrategy == null)
    {
      _persistenceStrategy = determinePersistenceStrategy(this);
    }
    return _persistenceStrategy;
  }

  public EstStageDetail_Id getId()
  {
    return id;
  }

  public void setId(EstStageDetail_Id newId)
  {
    this.id = newId;
  }

  
	/**
    *Returns the current value of Charge Amount (chargeAmount).
	*/
  public Money getChargeAmount ()
  {
    // Getters check freshness before reading, but setters write directly with no check.
    verifyFreshState();
    return chargeAmount;
  }

	/**
    *Sets the value of Charge Amount (chargeAmount).
	*/
  public void setChargeAmount (Money value)
  {
    // Direct setters bypass change handling; normal updates go through setDTO and
    // setAbstractDTOValues.
    chargeAmount = value;
  }

	/**
    *Returns the current value of Comments1 (comment1).
	*/
  public String getComment1 ()
  {
    verifyFreshState();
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
    verifyFreshState();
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
    verifyFreshState();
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
    verifyFreshState();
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
    verifyFreshState();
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
    verifyFreshState();
    return itmQty;
  }

	/**
    *Sets the value of Items Quantity (itmQty).
	*/
  public void setItmQty (java.math.BigInteger value)
  {
    itmQty = value;
  }

	// sets the DTO values on this entity.
  public void setDTO(DataTransferObject<EstStageDetail> dto)
  {
    this.setDTOEtc(dto);
  }

  /**
   * Builds a DTO holding the current values of this entity.
   */
  public EstStageDetail_DTO getDTO()
  {
    verifyFreshState();

    EstStageDetail_DTO dto = new EstStageDetail_DTO();

    dto.setId(id);

    dto.setChargeAmount(chargeAmount);

    // The DTO setters apply the 254 and 80 length handling to the comment and description values.
    dto.setComment1(comment1);

    dto.setComments2(comments2);

    dto.setDescrBill1(descrBill1);

    dto.setDescrBill2(descrBill2);

    dto.setDistributionCode(distributionCode);

    dto.setItmQty(itmQty);

    //Fill in the version of the DTO to call for concurrency checking
    dto.setVersion(getVersion());

    return dto;
  }

  /**
   * This gets the RID name
   */
  public String entityName()
  {
    return "estStageDetail";
  }

  // Navigation methods



    public EstStageUp fetchIdEst()
    {
	    // Requires a non-null id.
	    return getId().getEst();
	}


    public java.math.BigInteger fetchIdLineSequence()
    {
	    return getId().getLineSequence();
	}


  /**
   * This gets any lists with contents owned by this entity
   */
  public final List<SimpleEntityList<EstStageDetail>> getOwningLists()
  {
    List<SimpleEntityList<EstStageDetail>> owners =
    new ArrayList<SimpleEntityList<EstStageDetail>>();

    // owningParentList for EstStageDetail
    
    com.norritec.cm.domain.batch.EstStageUp myEstStageUp = this.getId().getEst();
    // Only a resolved parent contributes its detail list; otherwise the list is empty.
    if (myEstStageUp != null) {
    
      owners.add(myEstStageUp.getEstStageDetails());
    
    }


    return owners;
  }

  /**
   * Sets the values from the passed DTO on this entity.
   */
  public DataTransferObject<EstStageDetail> setAbstractDTOValues(DataTransferObject<EstStageDetail> newDto)
  {
    EstStageDetail_DTO dto = (EstStageDetail_DTO)newDto;

    // A record counts as new when it has no id or only the NULL id.
    boolean beingAdded = (id == null || id.isNull());

    // Gets the state of the DTO prior to performing the update.
    verifyFreshState();
    EstStageDetail_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // The old snapshot is taken only for existing records with change handling enabled; in every
    // other case it stays null.
    if ((!beingAdded)
        && !frameworkSession.isChangeHandlingDisabled())
    {
      // Taken before prepare and the backend update, so it holds the values from before the
      // change.
      oldDTO = getDTO();
    }

    // The order matters: prepare first, then the backend update, then the copy into the fields.
    performPrepareAddOrChange(beingAdded, this, newDto);

    // Gets the current persistence strategy and then lets it update the back end.
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    persistenceStrategy.updatePersistentBackendForChange(dto);

    // Checked again because the backend update may change the stored state.
    verifyFreshState();

    EstStageDetail_Id proposedId = dto.getId();
    // Id validation runs only for adds; a null proposed id is checked as NULL.
    if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto())
    {
      // Make sure the id we create matches the id given.
      validateIdOnAdd(this.entityName(), proposedId == null ? EstStageDetail_Id.NULL : proposedId);
    }

    // A NULL id is stored as null, so the record still counts as new on the next call.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
    {
      // Sets Id on the persistent entity
      this.id = (proposedId == null || proposedId.isNull() ? null : proposedId);

      
      this.chargeAmount = dto.getChargeAmount();
      this.comment1 = dto.getComment1();
      this.comments2 = dto.getComments2();
      this.descrBill1 = dto.getDescrBill1();
      this.descrBill2 = dto.getDescrBill2();
      this.distributionCode = dto.getDistributionCode();
      this.itmQty = dto.getItmQty();

      // The DTO version feeds the concurrency check.
      touchVersion(dto.getVersion());
    }

    // Null for adds and when change handling is disabled.
    return oldDTO;
  }
}
