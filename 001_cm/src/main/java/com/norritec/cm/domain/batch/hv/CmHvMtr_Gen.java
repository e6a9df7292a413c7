package com.norritec.cm.domain.batch.hv;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

/**
 * Generated base implementation for {@link CmHvMtr}.
 * <p>
 * Its method stubs are meant to be overridden by the generated persistence code.
 */
public abstract class CmHvMtr_Gen extends AbstractBusinessEntity<CmHvMtr> {

	/**
	 * Default constructor.
	 */
	public CmHvMtr_Gen() {
		super();
	}

	/**
	 * Returns <code>this</code> cast to {@link CmHvMtr}.
	 * @return <code>this</code>, cast to <code>CmHvMtr</code>.
	 */
	protected CmHvMtr thisEntity() {
		return (CmHvMtr) this;
	}

	/**
	 * Returns the ID property for this entity.
	 */
	@Override
	public CmHvMtr_Id getId() {
		// Every accessor in this class throws until a subclass overrides it. CmHvMtr_Impl adds
		// nothing, and CmHvMtr_Per supplies the overrides.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the registerReading property for this entity.
	 */
	public BigDecimal getRegisterReading() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the meterConfigurationId property for this entity.
	 */
	public String getMeterConfigurationId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the readDateTime property for this entity.
	 */
	public DateTime getReadDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Like the accessors above, seq must be overridden or reading it throws.
	 */
	public BigInteger getSeq() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Sets the fields in this entity from a DTO.
	 */
	public void setDTO(CmHvMtr_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public CmHvMtr_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void setDTO(DataTransferObject<CmHvMtr> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns any owning lists for this entity, which are those lists whose entity owns this entity.
	 */
	public List<SimpleEntityList<CmHvMtr>> getOwningLists() {
		// CmHvMtr_Per overrides this to return the owning parent's CmHvMtr list.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
