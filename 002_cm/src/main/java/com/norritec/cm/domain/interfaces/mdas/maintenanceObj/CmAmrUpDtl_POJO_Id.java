/*
 * Hibernate-side composite key for a cmAmrUpDtl row, holding the same three parts as CmAmrUpDtl_Id
 * but with POJO types. The parent objects are plain fields, not transient ones, and their getters
 * return them without any lookup. Setters are protected, so instances are filled by the
 * persistence layer or by subclasses.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_POJO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_POJO_Id;

public class CmAmrUpDtl_POJO_Id extends HibernatePOJOCompositeId {
	/**
	 * AMR Upload HDR property cache
	 */
	private CmAmrUpHdr_POJO _amrUpload;
	/**
	 * Kept in step with _amrUpload by setAmrUpload, but it can also be set alone through
	 * setAmrUploadId.
	 */
	private CmAmrUpHdr_POJO_Id _amrUploadId;

	/**
	 * Service Point property cache
	 */
	private ServicePoint_POJO _servicePoint;
	private ServicePoint_POJO_Id _servicePointId;

	private String _amrReqId;

	/**
	 * Default constructor
	 */
	public CmAmrUpDtl_POJO_Id() {
	}

	/**
	 * AMR Upload HDR getter.
	 */
	public CmAmrUpHdr_POJO getAmrUpload() {

		return _amrUpload;
	}

	/**
	 * AMR Upload HDR setter.
	 */
	protected void setAmrUpload(CmAmrUpHdr_POJO aValue) {

		// A null parent clears the id; otherwise the id is taken from the parent.
		_amrUpload = aValue;

		if (aValue == null) {

			_amrUploadId = null;
		} else {

			_amrUploadId = aValue.getId();
		}
	}

	/**
	 * AMR Upload HDR ID setter.
	 */
	protected void setAmrUploadId(CmAmrUpHdr_POJO_Id anId) {

		// Sets the id alone; a parent set earlier is kept even if it no longer matches.
		_amrUploadId = anId;
	}

	/**
	 * AMR Upload HDR ID getter.
	 */
	public CmAmrUpHdr_POJO_Id getAmrUploadId() {

		return _amrUploadId;
	}

	/**
	 * Service Point getter.
	 */
	public ServicePoint_POJO getServicePoint() {

		return _servicePoint;
	}

	/**
	 * Service Point setter.
	 */
	protected void setServicePoint(ServicePoint_POJO aValue) {

		_servicePoint = aValue;

		if (aValue == null) {

			_servicePointId = null;
		} else {

			_servicePointId = aValue.getId();
		}
	}

	/**
	 * Service Point ID setter.
	 */
	protected void setServicePointId(ServicePoint_POJO_Id anId) {

		_servicePointId = anId;
	}

	/**
	 * Service Point ID getter.
	 */
	public ServicePoint_POJO_Id getServicePointId() {

		return _servicePointId;
	}

	public String getAmrReqId() {
		return _amrReqId;
	}

	protected void setAmrReqId(String value) {
		// Same label and limit 12 as CmAmrUpDtl_Id, but the helper is called without the true
		// flag; a non-null result is upper-cased.
		_amrReqId = validateAndFormatStringComponent("REQ_ID                        ", value, 12);
		_amrReqId = (_amrReqId == null) ? null : _amrReqId.toUpperCase();
	}

	public String getEntityName() {
		return "cmAmrUpDtl";
	}

	/**
	 * Names match the getAmrUploadId and getServicePointId getters of this class.
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "amrUploadId", "servicePointId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "amrReqId" };
	}
}
