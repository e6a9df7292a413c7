/*
 * Stand-in for the host framework: the values of a service agreement service point, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import java.math.BigInteger;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.HowToUseReadLookup;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;

public class ServiceAgreementServicePoint_DTO extends AbstractDataTransferObject<ServiceAgreementServicePoint> {

	public ServiceAgreementServicePoint_Id getId() {
		return (ServiceAgreementServicePoint_Id) getAbstractId();
	}

	public HowToUseReadLookup getHowToUseRead() {
		return (HowToUseReadLookup) get("howToUseRead");
	}

	public void setHowToUseRead(HowToUseReadLookup value) {
		set("howToUseRead", value);
	}

	public ServiceAgreement_Id getServiceAgreementId() {
		return (ServiceAgreement_Id) get("serviceAgreement");
	}

	public void setServiceAgreementId(ServiceAgreement_Id value) {
		set("serviceAgreement", value);
	}

	public ServicePoint_Id getServicePointId() {
		return (ServicePoint_Id) get("servicePoint");
	}

	public void setServicePointId(ServicePoint_Id value) {
		set("servicePoint", value);
	}

	public MeterRead_Id getStartMeterReadId() {
		return (MeterRead_Id) get("startMeterReadId");
	}

	public void setStartMeterReadId(MeterRead_Id value) {
		set("startMeterReadId", value);
	}

	public BigInteger getUsePercent() {
		return (BigInteger) get("usePercent");
	}

	public void setUsePercent(BigInteger value) {
		set("usePercent", value);
	}

	public DateTime getStartDateTime() {
		return (DateTime) get("startDateTime");
	}

	public void setStartDateTime(DateTime value) {
		set("startDateTime", value);
	}

	public DateTime getStopDateTime() {
		return (DateTime) get("stopDateTime");
	}

	public void setStopDateTime(DateTime value) {
		set("stopDateTime", value);
	}

	public MeterRead_Id getStopMeterReadId() {
		return (MeterRead_Id) get("stopMeterReadId");
	}

	public void setStopMeterReadId(MeterRead_Id value) {
		set("stopMeterReadId", value);
	}
}
