/*
 * Stand-in for the host framework: the values of a service point, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import java.math.BigInteger;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.ServicePointSourceStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.admin.disconnectLocation.entity.DisconnectLocation_Id;
import com.norritec.ccb.domain.admin.meterLocation.MeterLocation_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;

public class ServicePoint_DTO extends AbstractDataTransferObject<ServicePoint> {

	public ServicePoint_Id getId() {
		return (ServicePoint_Id) getAbstractId();
	}

	public MeterReadCycle_Id getMeterReadCycleId() {
		return (MeterReadCycle_Id) get("meterReadCycleId");
	}

	public void setMeterReadCycleId(MeterReadCycle_Id value) {
		set("meterReadCycleId", value);
	}

	public String getMeterReadRoute() {
		return (String) get("meterReadRoute");
	}

	public void setMeterReadRoute(String value) {
		set("meterReadRoute", value);
	}

	public Premise_Id getPremiseId() {
		return (Premise_Id) get("premise");
	}

	public void setPremiseId(Premise_Id value) {
		set("premise", value);
	}

	public ServicePointType_Id getSpTypeId() {
		return (ServicePointType_Id) get("spType");
	}

	public void setSpTypeId(ServicePointType_Id value) {
		set("spType", value);
	}

	public Date getAbolishedDate() {
		return (Date) get("abolishedDate");
	}

	public void setAbolishedDate(Date value) {
		set("abolishedDate", value);
	}

	public DisconnectLocation_Id getDisconnectLocationId() {
		return (DisconnectLocation_Id) get("disconnectLocationId");
	}

	public void setDisconnectLocationId(DisconnectLocation_Id value) {
		set("disconnectLocationId", value);
	}

	public Date getInstallationDate() {
		return (Date) get("installationDate");
	}

	public void setInstallationDate(Date value) {
		set("installationDate", value);
	}

	public MeterLocation_Id getMeterLocationId() {
		return (MeterLocation_Id) get("meterLocationId");
	}

	public void setMeterLocationId(MeterLocation_Id value) {
		set("meterLocationId", value);
	}

	public BigInteger getMeterReadCycleRouteSequence() {
		return (BigInteger) get("meterReadCycleRouteSequence");
	}

	public void setMeterReadCycleRouteSequence(BigInteger value) {
		set("meterReadCycleRouteSequence", value);
	}

	public ServicePointSourceStatusLookup getServicePointSourceStatus() {
		return (ServicePointSourceStatusLookup) get("servicePointSourceStatus");
	}

	public void setServicePointSourceStatus(ServicePointSourceStatusLookup value) {
		set("servicePointSourceStatus", value);
	}

	public ServicePointStatusLookup getServicePointStatus() {
		return (ServicePointStatusLookup) get("servicePointStatus");
	}

	public void setServicePointStatus(ServicePointStatusLookup value) {
		set("servicePointStatus", value);
	}
}
