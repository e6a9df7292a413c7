package com.norritec.cm.domain.gis.nc.mo;

import java.math.BigInteger;

/**
 * Plain holder for the CM_GIS_DATA columns, with its own id type. Unlike CmGisData_DTO, the fields
 * start as null and the setters enforce no lengths.
 */
public class CmGisData_POJO {
    /**
     * Key wrapper. toString depends on it.
     */
    private CmGisData_POJO_Id id; 
    
    private   String batchId  ;
    private   String feederId  ;
    private   String dtrgisId  ;
    private   String polegisId  ;
    private   String subStationCode  ;
    private   String binderNumber  ;
    private   String legacyAccountNumber  ;
    private   String groupCode  ;
    /**
     * Same BigInteger type as in the entity and the DTO.
     */
    private   BigInteger subDivCodeCcb  ;
    private   String gisAcctId  ;
    private   String remarks  ;
    private   String townCode  ;
    private   String gisStatus  ;
    private   String dtrCode  ;

	public CmGisData_POJO(){
		
	}

	/**
	 * @return the id
	 */
	public CmGisData_POJO_Id getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(CmGisData_POJO_Id id) {
		this.id = id;
	}

	/**
	 * @return the batchId
	 */
	public String getBatchId() {
		return batchId;
	}

	/**
	 * @param batchId the batchId to set
	 */
	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	/**
	 * @return the feederId
	 */
	public String getFeederId() {
		return feederId;
	}

	/**
	 * @param feederId the feederId to set
	 */
	public void setFeederId(String feederId) {
		this.feederId = feederId;
	}

	/**
	 * @return the dtrgisId
	 */
	public String getDtrgisId() {
		return dtrgisId;
	}

	/**
	 * @param dtrgisId the dtrgisId to set
	 */
	public void setDtrgisId(String dtrgisId) {
		this.dtrgisId = dtrgisId;
	}

	/**
	 * @return the polegisId
	 */
	public String getPolegisId() {
		return polegisId;
	}

	/**
	 * @param polegisId the polegisId to set
	 */
	public void setPolegisId(String polegisId) {
		this.polegisId = polegisId;
	}

	/**
	 * @return the subStationCode
	 */
	public String getSubStationCode() {
		return subStationCode;
	}

	/**
	 * @param subStationCode the subStationCode to set
	 */
	public void setSubStationCode(String subStationCode) {
		this.subStationCode = subStationCode;
	}

	/**
	 * @return the binderNumber
	 */
	public String getBinderNumber() {
		return binderNumber;
	}

	/**
	 * @param binderNumber the binderNumber to set
	 */
	public void setBinderNumber(String binderNumber) {
		this.binderNumber = binderNumber;
	}

	/**
	 * @return the legacyAccountNumber
	 */
	public String getLegacyAccountNumber() {
		return legacyAccountNumber;
	}

	/**
	 * @param legacyAccountNumber the legacyAccountNumber to set
	 */
	public void setLegacyAccountNumber(String legacyAccountNumber) {
		this.legacyAccountNumber = legacyAccountNumber;
	}

	/**
	 * @return the groupCode
	 */
	public String getGroupCode() {
		return groupCode;
	}

	/**
	 * @param groupCode the groupCode to set
	 */
	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	/**
	 * @return the subDivCodeCcb
	 */
	public BigInteger getSubDivCodeCcb() {
		return subDivCodeCcb;
	}

	/**
	 * @param subDivCodeCcb the subDivCodeCcb to set
	 */
	public void setSubDivCodeCcb(BigInteger subDivCodeCcb) {
		this.subDivCodeCcb = subDivCodeCcb;
	}

	/**
	 * @return the gisAcctId
	 */
	public String getGisAcctId() {
		return gisAcctId;
	}

	/**
	 * @param gisAcctId the gisAcctId to set
	 */
	public void setGisAcctId(String gisAcctId) {
		this.gisAcctId = gisAcctId;
	}

	/**
	 * @return the remarks
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * @param remarks the remarks to set
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * @return the townCode
	 */
	public String getTownCode() {
		return townCode;
	}

	/**
	 * @param townCode the townCode to set
	 */
	public void setTownCode(String townCode) {
		this.townCode = townCode;
	}

	/**
	 * @return the gisStatus
	 */
	public String getGisStatus() {
		return gisStatus;
	}

	/**
	 * @param gisStatus the gisStatus to set
	 */
	public void setGisStatus(String gisStatus) {
		this.gisStatus = gisStatus;
	}

	/**
	 * @return the dtrCode
	 */
	public String getDtrCode() {
		return dtrCode;
	}

	/**
	 * @param dtrCode the dtrCode to set
	 */
	public void setDtrCode(String dtrCode) {
		this.dtrCode = dtrCode;
	}

	
	/**
	 * Call setId first: the id is dereferenced without a check, so a null id throws
	 * NullPointerException. The output is "Entity: " followed by the id's toString.
	 */
	@Override
    public String toString() {
    	StringBuilder sb= new StringBuilder("Entity: ");
    	sb.append(id.toString());
    	return  sb.toString();
    }
    
}
