/*
 * Abstract base for the gisPreKno business entity whose id accessor, column getters, DTO methods
 * and delete all throw UnsupportedOperationException, so each must be overridden before use.
 * GisPreKno_Impl adds nothing. GisPreKno_Per extends GisPreKno_Impl and supplies field-backed
 * versions of the getters, getId, getDTO, the DataTransferObject form of setDTO, and delete. Only
 * thisEntity has a working body here.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class GisPreKno_Gen extends AbstractBusinessEntity<GisPreKno> {
	
	/**
	 * Casts this to GisPreKno for the AbstractBusinessEntity type parameter. It succeeds only when
	 * the runtime class implements GisPreKno, as GisPreKno_Per does, and otherwise throws
	 * ClassCastException.
	 */
	protected GisPreKno thisEntity() {
        return (GisPreKno)this;
    }
	
	/**
	 * Placeholder. GisPreKno_Per returns its stored GisPreKno_Id, which may be null for a record
	 * not yet added.
	 */
	public GisPreKno_Id getId() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Each column getter from here down throws. GisPreKno_Per overrides them to call
     * verifyFreshState and then return its own field.
     */
    public String getAccountId() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getAction() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getBookno() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getBuildingId() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getCinNumber() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getDivision() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getDivisionCode() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getDtNumber() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
    
    public String getDtrName() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getFeederCode() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getGroupCd() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Date getMigrationDate() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getPloeNumber() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getRemark() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getServiceConnNo() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getServicePointId() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getAliasStatusDescr() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getSubDivisionCode() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getSubStationCode() {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
	/**
	 * The compiler picks this overload when the argument is statically a GisPreKno_DTO.
	 * GisPreKno_Per overrides only the DataTransferObject overload, so it does not replace this
	 * one.
	 */
	public void setDTO(GisPreKno_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * GisPreKno_Per overrides this to build a new GisPreKno_DTO snapshot of its fields.
     */
    @Override
	public GisPreKno_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * GisPreKno_Per overrides this and forwards the DTO to setDTOEtc.
	 */
	public void setDTO(DataTransferObject<GisPreKno> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * GisPreKno_Per overrides this with a call to executeDelete.
     */
    public void delete() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
}
