package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
* This class represents the data from a single record on the CM_SBM_MTR_DTL table.
*/

public class CmSbmMtrDtl_Per extends CmSbmMtrDtl_Impl implements CmSbmMtrDtl, FrameworkBusinessEntity<CmSbmMtrDtl>{




  // Column values:

	private String uom;

	private BigDecimal preMr;

	private BigDecimal curMr;

	private BigDecimal provEstUnitsKVAH;

	private BigDecimal avgEstUnitsKVAH;



 
     //Default Constructor.

	public CmSbmMtrDtl_Per(){
		// Records freshness at construction. Every getter then calls verifyFreshState() before
		// returning a column value.
		storePersistentFreshnessInfo( this );
	}

  // get methods

	/**
	* Return the key.
	*/
	public CmSbmMtrDtl_Id getId() {
		return ((CmSbmMtrDtl_Id)(getPrivateId()) );
	}

	/**
	* Set the id.
	*/
	public void setId(CmSbmMtrDtl_Id aValue) {
		setPrivateId(aValue);
	}

	/**
	* Return a string field.
	*/
	public String getUom() {
		verifyFreshState();
		return uom;
	}

	/**
	* Set a string field.
	*/
	public void setUom(String value) {
		// Setters write the field directly, without the freshness check the getters make.
		uom = value;
	}
		

	/**
	* Return a big decimal number.
	*/
	public BigDecimal getPreMr() {
		verifyFreshState();
		return preMr;
	}

	/**
	* Set a big decimal number column.
	*/
	public void setPreMr(BigDecimal value) {
		preMr = value;
	}
		

	/**
	* Return a big decimal number.
	*/
	public BigDecimal getCurMr() {
		verifyFreshState();
		return curMr;
	}

	/**
	* Set a big decimal number column.
	*/
	public void setCurMr(BigDecimal value) {
		curMr = value;
	}
		

	/**
	* Return a big decimal number.
	*/
	public BigDecimal getProvEstUnitsKVAH() {
		verifyFreshState();
		return provEstUnitsKVAH;
	}

	/**
	* Set a big decimal number column.
	*/
	public void setProvEstUnitsKVAH(BigDecimal value) {
		provEstUnitsKVAH = value;
	}
		

	/**
	* Return a big decimal number.
	*/
	public BigDecimal getAvgEstUnitsKVAH() {
		verifyFreshState();
		return avgEstUnitsKVAH;
	}

	/**
	* Set a big decimal number column.
	*/
	public void setAvgEstUnitsKVAH(BigDecimal value) {
		avgEstUnitsKVAH = value;
	}
		



	public void setDTO(DataTransferObject<CmSbmMtrDtl> dto) {
		setDTOEtc(dto);
	}


	/**
	* Gets the DTO  for this instance.
	*/
	public CmSbmMtrDtl_DTO getDTO( ){

		verifyFreshState();

		CmSbmMtrDtl_DTO dto = new CmSbmMtrDtl_DTO();

		dto.setId( getId());

		dto.setUom(uom);
		dto.setPreMr(preMr);
		dto.setCurMr(curMr);
		dto.setProvEstUnitsKVAH(provEstUnitsKVAH);
		dto.setAvgEstUnitsKVAH(avgEstUnitsKVAH);

		return( dto );
	}
	
	/**
	* Return the entity name.
	*/
	public String entityName() {
		return "cmSbmMtrDtl";
	}

	/**
	* Return the values of the many to ones.
	*/
	public CmSbmMtrHdr fetchIdCmSbmMtrHdr() {
		// Delegates to the key, so the header is fetched on first use and cached in the id.
		return getId().getCmSbmMtrHdr();
	}

	/**
	* Return the sequence number.
	*/
	public BigInteger fetchIdSeqNo() {
		return getId().getSeqNo();
	}

	public final List<SimpleEntityList <CmSbmMtrDtl> > getOwningLists(){

		List<SimpleEntityList <CmSbmMtrDtl> > owners = new ArrayList<SimpleEntityList<CmSbmMtrDtl> >();
		CmSbmMtrHdr  myCmSbmMtrHdr = getId().getCmSbmMtrHdr();
		// A detail with no header has no owning list, and the result is then empty.
		if(myCmSbmMtrHdr != null)
		owners.add( myCmSbmMtrHdr.getCmSbmMtrDtls());

		return( owners );
	}

	public DataTransferObject<CmSbmMtrDtl> setAbstractDTOValues(DataTransferObject<CmSbmMtrDtl> newDto)
	{

		CmSbmMtrDtl_DTO dto = (CmSbmMtrDtl_DTO) newDto;


		Id id = getPrivateId();
        // A null or NULL id marks a row being added, which has no earlier state to report.
        boolean beingAdded = id == null || id.isNull();
        DataTransferObject oldDTO;

		verifyFreshState();

		oldDTO = null;

		FrameworkSession frameworkSession = (FrameworkSession)getSession();

		// The old DTO is captured before any field changes, so it holds the values from before
		// this update. It is null when adding or when change handling is disabled.
		if ((beingAdded) || (frameworkSession.isChangeHandlingDisabled()))
        {
            oldDTO = null;
        } else
        {
            oldDTO = this.getDTO();
        }

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		((CmSbmMtrDtl_Impl) this).privateSetAbstractDTOValuesMiddle(beingAdded,  CmSbmMtrDtl_Id.NULL,dto,persistenceStrategy);

		Id proposedId = dto.getId();

		// Fields change only when the persistence strategy allows it; otherwise only the middle
		// step runs.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A NULL proposed id is stored as null, so later beingAdded checks still treat the row
			// as new.
			id = (proposedId == null) || proposedId.isNull() ? null :(proposedId);

			this.setPrivateId(id);


			uom = dto.getUom();

			preMr = dto.getPreMr();

			curMr = dto.getCurMr();

			provEstUnitsKVAH = dto.getProvEstUnitsKVAH();

			avgEstUnitsKVAH = dto.getAvgEstUnitsKVAH();

		}

		// Callers receive the values from before the update, or null for an addition.
		return (oldDTO);
	}
}
